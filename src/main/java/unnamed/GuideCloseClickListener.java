/*
 * Handles the close tap of a guide popup. Only kind 3 acts; any other kind leaves the popup open,
 * and the kind is fixed at construction.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/** Close tap of a guide popup; kind 3 is the web guide, which is dismissed. */
public final class GuideCloseClickListener implements View.OnClickListener {
    private final BasePopupView popup;
    private final int kind;

    public GuideCloseClickListener(BasePopupView popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            popup.dismiss();
        }
    }
}
