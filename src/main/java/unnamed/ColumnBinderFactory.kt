/*
 * Holds the grid width and the tap handler for video rows of a fragment; a tap turns the video
 * into JSON and starts the detail activity from the fragment's context.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson

/**
 * What a VideoColumn row of a list fragment needs from it: how many videos a grid line holds and
 * what a tap on a video does (opens the video's detail screen, as MovieDetailActivity's start does).
 */
class ColumnBinderFactory(private val fragment: Fragment) {
    val spanCount = 3

    fun onVideoClick(video: Video) {
        // A fragment not attached to a context gives null here, so the tap is ignored.
        val context = fragment.context ?: return
        // The activity is looked up by class name only when started, so a name that matches no
        // activity fails at startActivity.
        val intent = Intent().setClassName(context, "com.obvador.framework.activity.MovieDetailActivity")
        intent.putExtra("video", Gson().toJson(video))
        intent.putExtra("playIndex", 0)
        intent.putExtra("playPosition", 0L)
        intent.putExtra("isLive", false)
        context.startActivity(intent)
    }
}
