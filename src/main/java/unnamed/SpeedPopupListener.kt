/*
 * Strips one trailing lowercase "x" and passes the rest on only if it parses as a number: "1.5x"
 * passes "1.5", while "1.5X" and "x" are ignored.
 */
package unnamed

import android.view.View
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Applies the playback speed picked from the play screen's speed list ("1.5x").
 */
class SpeedPopupListener(
    private val fragment: MoviePlayFragment,
    private val anchor: View,
    private val kind: Int,
) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val value = text?.removeSuffix("x") ?: return
        if (value.toFloatOrNull() == null) return
        MoviePlayFragment.SpeedInputViewCallback(fragment, value, anchor).success()
    }
}
