/*
 * Toggles one site in SitesChooseSelectPopup's selection when its row is tapped, then redraws only
 * that row. The tapped site comes from the adapter passed in, while the selection lives on the
 * popup's dataAdapter, so both must hold the same site objects.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.widget.SitesChooseSelectPopup;

/** Item-click listener of a multi-choice site list (kind 10 = SitesChooseSelectPopup): toggles the clicked site. */
public final class SiteItemClickListener implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public SiteItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A chosen site is unchosen, any other site is chosen; its row is redrawn. */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SitesChooseSelectPopup popup = (SitesChooseSelectPopup) target;
        Object site = adapter.getItem(position);
        // remove reports whether the site was there, so one call both tests and unselects: with
        // {A} selected, a tap on A gives {} and a tap on B gives {B}.
        if (!popup.dataAdapter.getSelectedItems().remove(site)) {
            popup.dataAdapter.getSelectedItems().add(site);
        }
        adapter.notifyItemChanged(position);
    }
}
