/*
 * Trims the fragment's themes to 20 on the IO dispatcher, then feeds them to the pager and
 * navigator on the caller's context.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun ThemeChangeCoroutine(fragment: MovieHomeFragment) {
    if (fragment.themes.size > 20) {
        withContext(Dispatchers.IO) {
            try {
                // 只保留前20个分类
                val themeList = ArrayList(fragment.themes.subList(0, 20))
                fragment.themes.clear()
                fragment.themes.addAll(themeList)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
    Timber.i("themes.size:%s", fragment.themes.size)
    fragment.themePagerAdapter.setData(fragment.themes)
    if (fragment.themes.isNotEmpty()) {
        fragment.binding.viewPager.offscreenPageLimit = fragment.themes.size
    }
    // 通知导航栏刷新标题
    fragment.commonNavigator.adapter.notifyDataSetChanged()
}
