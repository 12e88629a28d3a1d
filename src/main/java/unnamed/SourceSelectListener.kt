/*
 * Maps the picked row to its entry in sourceItems. An index past the end of the list or an entry
 * that is not a number is ignored, and an Integer 7 is stored as 7L.
 */
package unnamed

import com.lxj.xpopup.interfaces.OnSelectListener
import com.obvador.framework.activity.MovieAllActivity

/**
 * Source picker of the browse-all screen: stores the chosen source and loads its content.
 */
class SourceSelectListener(private val activity: MovieAllActivity, private val kind: Int) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val id = activity.sourceItems.getOrNull(position) as? Number ?: return
        // MovieAllSourceCoroutine reads the stored source, so it is written first.
        PreferenceStore.setLongValue("movie_all_source", id.toLong())
        MovieAllSourceCoroutine(activity).run()
    }
}
