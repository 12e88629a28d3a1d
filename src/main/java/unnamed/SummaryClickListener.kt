/*
 * Reads the video from whichever detail fragment is the target; any other target leaves the click
 * doing nothing.
 */
package unnamed

import android.view.View
import com.lxj.xpopup.XPopup
import com.obvador.framework.widget.SummaryPopup

/** The summary title of a detail screen: opens the video's summary sheet. */
class SummaryClickListener(private val target: Any, private val kind: Int = 0) : View.OnClickListener {
    override fun onClick(v: View) {
        val video = when (target) {
            is MovieDetailFragment -> target.video
            is TvCatalogDetailFragment -> target.mVideo
            else -> return
        }
        // A new popup is built on each click and destroyed on dismiss, so no popup is reused.
        XPopup.Builder(v.context).isDestroyOnDismiss(true).asCustom(SummaryPopup(v.context, video)).show()
    }
}
