/*
 * Each tap builds a fresh ChangeNickNamePop, watches for it to leave the window, and then asks
 * ProfileFragment to reload. That way the row shows whatever the popup stored while it was open.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.obvador.framework.widget.ChangeNickNamePop;

/** Profile screen: the nickname row (kind 2) opens the nickname popup; when it closes, the row is drawn again from the stored user. */
public final class NameRowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public NameRowClickListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChangeNickNamePop pop = new ChangeNickNamePop(fragment.requireContext());
        pop.popupInfo = new PopupInfo();
        pop.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The fragment's view is null once it has been destroyed, and the refresh is
                // skipped then.
                if (fragment.getView() != null) {
                    fragment.refreshData();
                }
            }
        });
        pop.show();
    }
}
