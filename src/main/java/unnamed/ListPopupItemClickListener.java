/*
 * Routes a row tap to the popup the row belongs to, chosen by kind. Only kind 4 is handled; any
 * other kind does nothing.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.widget.CommonListPopup;

/** Item-click callback shared by list popups; kind selects the popup (4 = CommonListPopup). */
public final class ListPopupItemClickListener implements OnItemClickListener {
    public final Object target;
    public final int kind;

    public ListPopupItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            // Kind 4: the tapped row becomes the selection (old and new rows redrawn), the
            // popup's listener gets the click, and the popup closes.
            case 4:
                // For kind 4 the target must be a CommonListPopup, or the cast throws.
                CommonListPopup popup = (CommonListPopup) target;
                // The old index is read before the update so the previously selected row can be
                // redrawn.
                int previous = popup.adapter.selectedIndex;
                popup.selectedPosition = position;
                popup.adapter.selectedIndex = position;
                // Tapping the already selected row redraws that one row twice.
                popup.adapter.notifyItemChanged(previous);
                popup.adapter.notifyItemChanged(position);
                if (popup.listener != null) {
                    // The popup's listener runs before dismiss, while the popup still shows the
                    // new selection.
                    popup.listener.onItemClick(adapter, view, position);
                }
                popup.dismiss();
                return;
        }
    }
}
