/*
 * Click listener that builds a ChangePwdPop on the profile fragment's context, gives it a fresh
 * PopupInfo and shows it.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.obvador.framework.widget.ChangePwdPop;

/** Profile screen: the change-password row (kind 1) opens the password popup. */
public final class ExtraRowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public ExtraRowClickListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        ChangePwdPop pop = new ChangePwdPop(fragment.requireContext());
        pop.popupInfo = new PopupInfo();
        pop.show();
    }
}
