package unnamed

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/** Hands content to a view's receivers; returns what none of them consumed, or null. */
object ViewContentSupport {
    @JvmStatic
    fun performReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)
}
