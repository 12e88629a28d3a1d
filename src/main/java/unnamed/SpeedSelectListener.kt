/*
 * Parses the label by dropping a trailing "x", so "1.5x" gives 1.5f; a null or unparsable label
 * changes nothing. Only the TV catalog screen sets its player's speed directly here, other
 * fragment types are ignored, and Java callers may leave out kind, which defaults to 0.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Applies the playback speed picked from the speed list ("1.5x") on a detail screen.
 */
class SpeedSelectListener @JvmOverloads constructor(
    private val fragment: Fragment,
    private val anchor: View,
    private val kind: Int = 0,
) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val label = text ?: return
        val value = label.removeSuffix("x").toFloatOrNull() ?: return
        when (val f = fragment) {
            is MovieDetailFragment -> {
                f.speed = value
                f.setSpeedText(label)
            }
            is TvCatalogDetailFragment -> {
                f.mSpeed = value
                f.binding.speedTv.text = label
                f.binding.detailPlayer.setSpeed(value)
            }
        }
    }
}
