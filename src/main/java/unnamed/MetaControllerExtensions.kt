/*
 * Thin extension wrappers on MetaStandardVideoController. Each one forwards to an existing member
 * (findViewById, loadPrepareImage, setTitle2, getTitleName) or drives prepareView through
 * VideoView play states, and none holds state of its own.
 */
package unnamed

import android.view.View
import com.obvador.framework.R
import com.obvador.framework.player.dk.MetaStandardVideoController
import xyz.doikki.videoplayer.player.VideoView

/** Members of the player controller under the names the player screens call. */

/** The tip overlay over the picture (the blinking info line and its banner). */
val MetaStandardVideoController.tipView: View?
    get() = findViewById(R.id.overlay)

/** The cover picture shown before playback. */
fun MetaStandardVideoController.setThumb(url: String) = loadPrepareImage(url)

fun MetaStandardVideoController.setTitle(title: String) = setTitle2(title)

/** Shows the preparing layer while a source is still being fetched, before the player has an address. */
fun MetaStandardVideoController.startLoading() {
    // With no prepareView the call is skipped, so startLoading then shows nothing.
    prepareView?.onPlayStateChanged(VideoView.STATE_PREPARING)
}

/** Ends startLoading: the preparing layer goes back to its idle look until playback starts. */
fun MetaStandardVideoController.stopLoading() {
    prepareView?.onPlayStateChanged(VideoView.STATE_IDLE)
}

val MetaStandardVideoController.titleName: String
    get() = getTitleName()
