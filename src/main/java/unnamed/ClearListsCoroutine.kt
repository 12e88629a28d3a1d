/*
 * Empties both lists, zeroes the paging counters and hands the emptied data list back to the
 * adapter.
 */
package unnamed

import com.obvador.framework.fragment.douban.DoubanDetailFragment

internal fun DoubanDetailFragment.ClearListsCoroutine() {
    dataList.clear()
    filteredList.clear()
    pageIndex = 0
    pageCount = 0
    mCommonAdapter.clear()
    mCommonAdapter.setData(dataList)
}
