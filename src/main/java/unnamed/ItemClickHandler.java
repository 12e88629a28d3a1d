/*
 * Click listener that treats target as a SitesChoosePopup. It reads the clicked SiteBean from the
 * adapter and passes it to the popup's select callback when one is set. Then it dismisses the
 * popup.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.widget.SitesChoosePopup;

/** Item-click listener of a site list; kind selects the screen (5 = SitesChoosePopup). */
public final class ItemClickHandler implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The clicked site is handed to the popup's select callback, then the popup closes. */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast happens for every kind, so target must be a SitesChoosePopup whatever kind was
        // given.
        SitesChoosePopup popup = (SitesChoosePopup) target;
        SiteBean site = (SiteBean) adapter.getItem(position);
        SelectCallback<SiteBean> callback = popup.getOnSelect();
        if (callback != null) {
            callback.onSelected(site);
        }
        // Runs after the callback, and also when none is set, so every tap closes the popup.
        popup.dismiss();
    }
}
