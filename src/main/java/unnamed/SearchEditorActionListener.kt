/*
 * Accepts the IME done action or an Enter key event; any other action returns false so the system
 * handles it.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obvador.framework.activity.WebNavCommonActivity

/** The web tab's address box: "done" opens the typed address in the in-app browser. */
class SearchEditorActionListener(private val fragment: WebNavFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE && event?.keyCode != KeyEvent.KEYCODE_ENTER) {
            return false
        }
        // A null view or text becomes an empty string, and the text is trimmed; blank input
        // consumes the action without opening anything.
        val text = v?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            return true
        }
        // The trimmed text is passed to WebNavCommonActivity as typed, with no scheme or URL check
        // here.
        WebNavCommonActivity.Companion().start(fragment.requireContext(), text)
        return true
    }
}
