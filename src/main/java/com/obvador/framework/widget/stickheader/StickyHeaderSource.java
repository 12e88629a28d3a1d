/*
 * The adapter answers for each position: true marks a header row, false an ordinary one.
 */
package com.obvador.framework.widget.stickheader;

/**
 * An adapter whose section-header rows stay pinned at the top of a StickyHeadersLinearLayoutManager.
 */
public interface StickyHeaderSource {
    boolean isSectionHeader(int position);
}
