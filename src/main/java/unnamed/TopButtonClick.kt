/*
 * Opens one screen per top button index: MovieAllActivity, MovieTopActivity,
 * CommonFragmentActivity, MovieMemberActivity, or MovieTagSelectActivity for every other index.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.obvador.framework.activity.CommonFragmentActivity
import com.obvador.framework.activity.MovieAllActivity
import com.obvador.framework.activity.MovieMemberActivity
import com.obvador.framework.activity.MovieTagSelectActivity
import com.obvador.framework.activity.MovieTopActivity
import com.obvador.framework.widget.NoDoubleClickListener

/**
 * The top button at index of the recommend page (icons site, ranking, list, topic, more): a source's
 * categories, rankings, the short videos (CommonFragmentActivity type 23, whose player names this
 * button: TikTokPlayActivity shows movie_top_buttons[2]), the user's own sites (the "other source"
 * button the loader hides while the server lists sites) and the home tags.
 */
class TopButtonClick(private val index: Int, private val fragment: MovieRecommendFragment) : NoDoubleClickListener {
    override fun onNoDoubleClick(v: View) {
        // Any index outside 0 to 3, negatives included, opens MovieTagSelectActivity.
        val screen = when (index) {
            0 -> MovieAllActivity::class.java
            1 -> MovieTopActivity::class.java
            2 -> CommonFragmentActivity::class.java
            3 -> MovieMemberActivity::class.java
            else -> MovieTagSelectActivity::class.java
        }
        val intent = Intent(fragment.requireContext(), screen)
        // Only index 2 sends the "type" extra, set to 23.
        if (index == 2) intent.putExtra("type", 23)
        fragment.startActivity(intent)
    }
}
