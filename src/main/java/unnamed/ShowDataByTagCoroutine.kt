/*
 * Reads the group name chosen in the popup's spinner and queries the site-group rows with that
 * name on the IO dispatcher. It then refills the popup's site list with MovieSite objects that
 * copy each row's id and name, and hands that list to the adapter.
 */
package unnamed

import com.obvador.framework.db.MovieSIteGroupDbDao
import com.obvador.framework.widget.SitesChoosePopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun SitesChoosePopup.showDataByTag() {
    val group = tagSpinner.selectedItem as String
    Timber.Forest
    // A blank selection returns before anything is cleared, so the shown list stays unchanged.
    if (group.isBlank()) return
    var sites: List<MovieSiteGroupEntity> = ArrayList()
    // The query runs off the main thread; the list is rebuilt only after withContext resumes in
    // the caller's context.
    withContext(Dispatchers.IO) {
        sites = try {
            val daoSession = AppState.daoSession!!
            val movieSIteGroupDbDao: MovieSIteGroupDbDao = daoSession.movieSIteGroupDbDao
            val qb = movieSIteGroupDbDao.queryBuilder()
            qb.where(MovieSIteGroupDbDao.Properties.GroupName.eq(group))
            qb.list()
        } catch (ex: java.lang.Exception) {
            AppUtils.emptyResult(Timber.Forest)
        }
    }

    clearResults()
    for (site in sites) {
        val pageSite = MovieSite()
        pageSite.setSiteId(site.getSiteId())
        pageSite.setName(site.getName())
        pageSites.add(pageSite)
    }

    val adapter = dataAdapter
    adapter.replaceData(pageSites)
}
