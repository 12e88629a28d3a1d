/*
 * Reads the chosen tag titles and rejects fewer than two with a toast. Otherwise it maps each
 * title to a theme Episode, stores the themes under MovieHomeFragment.HOME_TYPE and finishes the
 * activity.
 */
package unnamed

import android.view.View
import com.obvador.framework.activity.MovieTagSelectActivity

/**
 * Save button of the category picker: at least two tags must be chosen; the chosen titles are
 * saved, in box order, as the home themes and the picker closes.
 */
class SaveClickListener(private val activity: MovieTagSelectActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The titles are copied into a new list, so the loop below works on a snapshot of the tag
        // box.
        val titles = ArrayList(activity.binding.tagMine.tags)
        if (titles.size < 2) {
            AppUtilities.showToast(activity.getString(R.string.need_two_tags))
            return
        }
        val themes = ArrayList<Episode>()
        // Each title becomes the first Episode of its category. A title with no category, or with
        // an empty one, falls back to Episode(title, title).
        for (title in titles) themes.add(activity.tagsByCategory[title]?.firstOrNull() ?: Episode(title, title))
        AppState.instance.saveThemes(MovieHomeFragment.HOME_TYPE, themes)
        activity.finish()
    }
}
