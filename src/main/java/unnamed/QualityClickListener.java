/*
 * Bound to a row's icon together with that row's Media. On click it asks the adapter where the
 * item sits now and passes the click, with that position, to the adapter's child-click listener.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Click on the icon of a QualityAdapter row: hands it to the adapter's child-click listener with
 * the row's current position (looked up from the item, so it stays right after list changes).
 */
public final class QualityClickListener implements View.OnClickListener {
    public final QualityAdapter adapter;
    public final Media media;
    public final int kind;

    public QualityClickListener(QualityAdapter adapter, Media media, int kind) {
        this.adapter = adapter;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        int position = adapter.getItemPosition(media);
        // With no listener, or with the item gone from the list (position -1), the click is
        // dropped.
        if (listener != null && position >= 0) {
            listener.onItemChildClick(adapter, v, position);
        }
    }
}
