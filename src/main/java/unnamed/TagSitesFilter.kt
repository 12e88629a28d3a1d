package unnamed

import com.obvador.framework.db.MovieSIteGroupDbDao
import com.obvador.framework.widget.SitesChoosePopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Tag choice of SitesChoosePopup: reads the sites stored under the chosen group tag (on IO) and
 * shows only those sites of the popup's list, from page 1.
 */
class TagSitesFilter(private val popup: SitesChoosePopup, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tag = popup.tagSpinner.selectedItem as? String ?: return
        val names = withContext(Dispatchers.IO) {
            try {
                AppState.daoSession!!.movieSIteGroupDbDao.queryBuilder()
                    .where(MovieSIteGroupDbDao.Properties.GroupName.eq(tag))
                    .list().map { it.name }.toSet()
            } catch (e: Exception) {
                Timber.e(e)
                emptySet()
            }
        }
        popup.currentPage = 1
        popup.clearResults()
        popup.allSites.filterTo(popup.filteredSites) { it.name in names }
        popup.loadPage(popup.currentPage)
    }
}
