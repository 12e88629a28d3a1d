package unnamed

import android.content.Intent
import android.view.View
import com.obvador.framework.activity.CatalogActivity
import com.obvador.framework.activity.MovieAllActivity
import com.obvador.framework.activity.MovieMemberActivity
import com.obvador.framework.activity.MovieTagSelectActivity
import com.obvador.framework.activity.MovieTopActivity
import com.obvador.framework.widget.NoDoubleClickListener

/**
 * The top button at index of the recommend page (icons site, ranking, list, topic, more): a source's
 * categories, rankings, the catalogue, the user's own sites (the "other source" button the loader hides
 * while the server lists sites) and the home tags.
 */
class TopButtonClick(private val index: Int, private val fragment: MovieRecommendFragment) : NoDoubleClickListener {
    override fun onNoDoubleClick(v: View) {
        val screen = when (index) {
            0 -> MovieAllActivity::class.java
            1 -> MovieTopActivity::class.java
            2 -> CatalogActivity::class.java
            3 -> MovieMemberActivity::class.java
            else -> MovieTagSelectActivity::class.java
        }
        fragment.startActivity(Intent(fragment.requireContext(), screen))
    }
}
