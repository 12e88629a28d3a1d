/*
 * Runs inside the given fragment's lifecycle scope and switches to the main thread, where it
 * refreshes the fragment's state. It then adds the fragment's placeholder item when the common
 * adapter holds no items, so an empty list still shows something.
 */
package unnamed

import com.obvador.framework.fragment.douban.DoubanDetailFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// 协程包装代码
fun safeSearchData(searchParams: String, adapter: DoubanDetailFragment) {
    Timber.e("get error")
    adapter.lifecycleScope.launch {
        withContext(Dispatchers.Main) {
            Timber.e("get error")
            adapter.refreshState()

            if (adapter.mCommonAdapter.items.isEmpty()) {
                adapter.mCommonAdapter.add(adapter.placeholder)
            }
        }
    }
}
