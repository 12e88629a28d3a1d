/*
 * run records the id on the activity and picks the fragment by comparing the id with
 * activity.selectedSourceId; a match shows MovieListFragment under the douban string. It then
 * swaps that fragment into the container in one transaction.
 */
package unnamed

import com.obvador.framework.R
import com.obvador.framework.activity.MovieAllActivity

/**
 * Shows a source on the browse-all screen: stores it as the current one, names it in the picker
 * and puts its category pages into the container. -1 (the debug "douban" entry) shows the Douban
 * browser instead.
 */
class MovieAllLoadCoroutine(private val activity: MovieAllActivity, private val sourceId: Long) {
    fun run() {
        activity.sourceId = sourceId
        val fragment = if (sourceId == activity.selectedSourceId) {
            activity.binding.sourceTv.text = activity.getString(R.string.douban)
            MovieListFragment()
        } else {
            activity.binding.sourceTv.text = AppState.instance.getSourceName(sourceId)
            MovieAllFragment.newInstance(sourceId)
        }
        // replace drops whatever fragment the container held; commitAllowingStateLoss lets this
        // run even after the state is saved, and the change is then lost if the activity is
        // recreated.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
