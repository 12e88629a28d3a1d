/*
 * Fetches the source's catalogs on the IO dispatcher and merges them by name with the saved list.
 * The result fills the activity's name-to-catalog index and its two tag boxes. The Save button
 * later turns the tag names back into Catalog objects through that same index.
 */
package unnamed

import com.obvador.framework.activity.CatalogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * CatalogActivity's load: the catalogs its source lists (ChannelItem.loadCatalogs, WebCache.catalog) and
 * the ones kept for the short-video list (AppState's saved list). The kept ones go in the "mine" box, the
 * others in the "unselected" box; a tap moves a tag to the other box, and Save keeps the "mine" box in
 * box order and closes the screen.
 */
suspend fun initCatalogs(activity: CatalogActivity) {
    // A failing flow is logged and simply ends, so toList returns whatever was emitted before the
    // failure, possibly nothing.
    val found = withContext(Dispatchers.IO) { activity.delayScope.loadCatalogs(1, null, null).catch { Timber.e(it) }.toList() }
    val saved = AppState.instance.getRecommendList()
    activity.items = found
    val mine = ArrayList<String>()
    val others = ArrayList<String>()
    // Saved entries come first, so when a saved and a found catalog share a name, the saved one is
    // kept and the name appears once: saved [A] with found [A, B] gives mine [A] and others [B].
    for (catalog in saved + found) {
        if (activity.weakIndex.containsKey(catalog.name)) continue
        activity.weakIndex[catalog.name] = catalog
        if (catalog in saved) mine.add(catalog.name) else others.add(catalog.name)
    }
    activity.tags.addAll(mine)
    activity.ids.addAll(others)
    val binding = activity.binding
    binding.tagMine.setTags(mine)
    binding.tagUnselect.setTags(others)
    binding.tagMine.setOnTagClickListener(object : TagMoveListener(binding.tagMine, { binding.tagUnselect }) {})
    binding.tagUnselect.setOnTagClickListener(object : TagMoveListener(binding.tagUnselect, { binding.tagMine }) {})
    binding.saveBtn.setOnClickListener {
        // The stored order is the box's current order, and a tag name with no index entry is
        // dropped by mapNotNull.
        AppState.instance.saveThemeList(binding.tagMine.tags.mapNotNull { activity.weakIndex[it] })
        activity.finish()
    }
}
