/*
 * Whatever the kind, a click casts the target to BasePopupView and dismisses it, so the target
 * must be a popup.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/** Close button of a popup (kind 4 = SitesChooseSelectPopup): the popup is dismissed. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((BasePopupView) target).dismiss();
    }
}
