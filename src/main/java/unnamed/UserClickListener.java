/*
 * Handles a click according to the fixed kind: 1 opens menu item 11 through the fragment, and any
 * other kind checks the login state. When signed out, it asks the shared RequestHolder handler for
 * a login and does nothing if no handler is set. When signed in, it reloads the user info before
 * starting the profile screen.
 */
package unnamed;

import android.view.View;

/** Profile tab: kind 0 is the user header (sign in when signed out, else reload the user and open the profile); kind 1 the VIP quick item (menu 11). */
public final class UserClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public UserClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            fragment.clickItems(11);
        } else if (!AppState.instance.isLoggedIn()) {
            RequestHandler handler = RequestHolder.handler;
            if (handler != null) {
                handler.requestLogin();
            }
        } else {
            fragment.refreshUserInfo();
            fragment.startActivity(new android.content.Intent(fragment.requireContext(), com.obvador.framework.activity.ProfileActivity.class));
        }
    }
}
