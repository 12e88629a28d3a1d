/*
 * Opens UserHelpPopup on the activity of the clicked view.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.lxj.xpopup.XPopup
import com.obvador.framework.widget.UserHelpPopup

/** The help button under the player: opens the help sheet. */
class PlayHelpClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A view whose context is not an Activity cannot host the popup, so the click is ignored.
        val activity = v.context as? Activity ?: return
        // isDestroyOnDismiss frees the popup on close, so each click builds a new one.
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(UserHelpPopup(activity)).show()
    }
}
