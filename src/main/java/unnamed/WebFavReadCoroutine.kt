/*
 * Reads every saved web favourite in ascending Id order and puts the list into
 * WebFavListFragment's adapter on the main dispatcher. When favourites exist and the app is
 * outside its no-ad period, an ad load starts first. Its callback later refreshes either position
 * 0 or the adapter's empty state.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.db.WebFavDbDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun WebFavListFragment.WebFavReadCoroutine() {
    val appState = AppState.instance
    // A null daoSession makes the !! throw inside the try, so it also ends up as a logged empty
    // list.
    favList=try {
        val queryBuilder = AppState.daoSession!!.webFavDbDao.queryBuilder()
        queryBuilder.orderAsc(WebFavDbDao.Properties.Id);
        queryBuilder.list()
    }catch (e:Exception){
        Timber.d(e.toString())
        mutableListOf()
    }
    // 请加载广告
    if(favList.isNotEmpty() && appState.isInNoAdPeriod().not() ){
        // If adConfig is null, no ad is requested.
        val adManager = AdProvider.adConfig
        adManager?.loadAd(AppUtilities.context,
            object : AdManager.AdRequestConfig {
                override fun onLoaded(channelType: Int) {
                   // lifecycleScope ties this update to the fragment's lifecycle, so it is
                   // cancelled once that lifecycle is destroyed.
                   lifecycleScope.launch {
                       // If rows are already set, position 0 gets an EmptyState payload; otherwise
                       // the adapter's empty state is set.
                       if(mAdapter.data.isNotEmpty()){
                           mAdapter.notifyItemChanged(0, EmptyState())
                       }else{
                           mAdapter.setEmptyState(EmptyState())
                       }
                   }
                }
            }
        )
    }
    // The loading view and adapter data change only here, after the query has finished.
    withContext(Dispatchers.Main){
        hideLoading()
        mAdapter.setData(favList)
    }
}
