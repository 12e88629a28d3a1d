// Stand-in for MaterialSearchBar (com.mancj.materialsearchbar, not served by any registry): the suggestion list's
// click callback.
package com.mancj.materialsearchbar.adapter;

import android.view.View;

public final class SuggestionsAdapter {
    /**
     * This class cannot be built, unlike the library's SuggestionsAdapter, which is an abstract
     * RecyclerView adapter that apps extend.
     */
    private SuggestionsAdapter() {
    }

    public interface OnItemViewClickListener {
        void OnItemClickListener(int position, View v);

        void OnItemDeleteListener(int position, View v);
    }
}
