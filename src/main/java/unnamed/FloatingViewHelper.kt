/*
 * Adds a tagged box to the window's content view on the main thread, holding a tap label and a
 * close mark. A repeat call finds the tag already there and adds nothing, so a window has at most
 * one entry at a time.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Puts a small floating entry over a screen: a tap runs the position action, the close mark runs the close action and removes it. */
object FloatingViewHelper {
    @JvmStatic
    fun attach(scope: CoroutineScope, root: View, onClose: () -> Unit, onClick: () -> Unit) {
        scope.launch(Dispatchers.Main) {
            // If the root's window has no content view, the call ends with nothing added.
            val content = root.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return@launch
            val tag = "floating_view"
            if (content.findViewWithTag<View>(tag) != null) return@launch
            val box = FrameLayout(root.context)
            box.tag = tag
            val label = TextView(root.context)
            label.text = "\u25B6"
            label.setPadding(24, 24, 24, 24)
            label.setOnClickListener { onClick() }
            box.addView(label)
            val close = TextView(root.context)
            close.text = "\u00D7"
            // The box is removed before onClose runs, so a later attach can add a new one.
            close.setOnClickListener {
                content.removeView(box)
                onClose()
            }
            box.addView(close, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
            // The box sits at the bottom end of the content view, and the close mark sits at the
            // box's top end.
            content.addView(box, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        }
    }
}
