/*
 * Holds the icon, optional lottie value, label text and click listener for one top button.
 */
package unnamed

import com.obvador.framework.widget.NoDoubleClickListener

data class TopButton(var icon: Int,
                     var lottie: String? = null,
                     var string: String,
                     var click: NoDoubleClickListener)
