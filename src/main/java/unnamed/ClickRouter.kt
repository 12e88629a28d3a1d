/*
 * Routes callbacks from several listener interfaces to one target, with kind choosing the type
 * target is cast to and the action run. Every callback casts target on entry, so a mismatched kind
 * and target fail with ClassCastException at the first event. accept, getValue, onItemClick and
 * commitContent ignore kind; in the others, unlisted kinds fall to the else branch.
 */
package unnamed

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.framework.activity.CommonFragmentActivity
import com.obvador.framework.activity.SearchActivity
import com.obvador.framework.databinding.FragmentZhiboBinding
import com.obvador.framework.widget.PhoneAreaChoosePopup
import com.obvador.framework.widget.VideoSearchPopup
import java.util.Objects
import timber.log.Timber
import com.chad.library.adapter.base.BaseQuickAdapter as ListAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener as LoadMoreListener
import kotlinx.coroutines.Dispatchers

// One callback object for several listener types; kind selects how target is handled.
class ClickRouter(
    val target: Any,
    val kind: Int
) : ContentCommitListener, ValueSupplier, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    OnItemChildClickListener, LoadMoreListener, ListenerGroup.Event {

    /**
     * Forwards the snapshot's loading flag, read via PlayerCore.isLoading, to the player listener.
     */
    override fun accept(player: Any) {
        val self = target as PlaybackSnapshot
        val listener = player as PlayerApi.Listener
        listener.onIsLoadingChanged(PlayerCore.isLoading(self))
    }

    override fun onLoadMore() {
        // Kind 9 pages a PhoneAreaChoosePopup, any other kind a VideoSearchPopup, each at its
        // current currentPage.
        when (kind) {
            9 -> {
                val self = target as PhoneAreaChoosePopup
                self.loadPage(self.currentPage)
            }
            else -> {
                val self = target as VideoSearchPopup
                self.loadPage(self.currentPage)
            }
        }
    }

    override fun getValue(): Any? {
        val self = target as ResultLoader
        // A LoadException is returned as a failed Result rather than thrown; other exceptions
        // still propagate.
        try {
            return self.load()
        } catch (e: LoadException) {
            return kotlin.Result.failure<Any?>(e)
        }
    }

    override fun onRefresh() {
        // Kinds 2, 4 and 7 target SearchActivity, MovieTopFragment and ReloadablePage; anything
        // else is a ZhiBoFragment.
        when (kind) {
            2 -> {
                val self = target as SearchActivity
                val binding = self.binding
                // Spinner on and load-more off before searching, so paging can't overlap the fresh
                // search; a null keyword makes the !! throw.
                binding.refreshLayout.setRefreshing(true)
                val cAdapter = self.mCommonAdapter
                cAdapter.loadMoreModule.isEnableLoadMore = false
                val key = self.keyword
                self.searchData(key!!)
            }
            4 -> {
                val self = target as MovieTopFragment
                self.autoRefresh()
            }
            7 -> {
                val self = target as ReloadablePage
                self.reload()
            }
            else -> {
                val self = target as ZhiBoFragment
                (self.getViewBinding() as FragmentZhiboBinding).refreshLayout.setRefreshing(true)
                val cAdapter = self.mAdapter
                cAdapter.loadMoreModule.isEnableLoadMore = false
                // Same order as the search branch, then the refresh runs as ZhiboRefreshTask in
                // the fragment's lifecycle scope.
                CoroutineLauncher.launchDefault(
                    CoroutineLauncher.lifecycleScopeOf(self),
                    null,
                    ZhiboRefreshTask(self, null),
                    3
                )
            }
        }
    }

    override fun onItemClick(adapter: ListAdapter<*, *>, view: View, position: Int) {
        val self = target as MovieListFragment
        // The adapter's items must be DoubanMovie, or the cast fails.
        CommonFragmentActivity.Companion
            .startDoubanMovie(self.requireContext(), adapter.getItem(position) as DoubanMovie)
    }

    override fun onItemChildClick(adapter: ListAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val self = target as MovieDetailFragment
                val forest = Timber.Forest
                Objects.requireNonNull(forest)
                // Positions 0 to 3 select the four scales in order; other positions change
                // nothing.
                when (position) {
                    0 -> self.setScreenScale(ScreenScale.DEFAULT)
                    1 -> self.setScreenScale(ScreenScale.T_16_9)
                    2 -> self.setScreenScale(ScreenScale.T_4_3)
                    3 -> self.setScreenScale(ScreenScale.MATCH_FULL)
                }
            }
            else -> {
                val self = target as GiftTimerFragment
                // Other kinds pass the tapped position to GiftItemTask on Dispatchers.Default,
                // scoped to the fragment's lifecycle.
                CoroutineLauncher.launchDefault(
                    CoroutineLauncher.lifecycleScopeOf(self),
                    Dispatchers.Default,
                    GiftItemTask(false, self, position, null),
                    2
                )
            }
        }
    }

    /**
     * Wraps IME-committed content in a ContentInfoCompat and offers it to target; true only when
     * performReceiveContent returns null, meaning the view consumed everything.
     */
    override fun commitContent(inputContentInfoCompat: InputContentHolder, flag: Int, opts: Bundle?): Boolean {
        val v = target as View
        var opts = opts
        if (Build.VERSION.SDK_INT >= 25) {
            // On API 25 and up, when bit 0 of flag is set the URI permission is requested first;
            // failure logs and rejects, success adds the platform InputContentInfo to a copy of
            // opts, leaving the caller's Bundle untouched.
            if ((flag and 0b1) != 0) {
                try {
                    inputContentInfoCompat.impl.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val inputContentInfo = inputContentInfoCompat.impl.unwrap() as InputContentInfo
                opts = if (opts == null) Bundle() else Bundle(opts)
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            }
        }
        var builder: ContentInfoCompat.Builder
        // The clip holds the content URI under the IME's description; link URI and extras go on
        // the builder.
        var item = ClipData.Item(inputContentInfoCompat.impl.getContentUri())
        var clip = ClipData(inputContentInfoCompat.impl.getDescription(), item)
        if (Build.VERSION.SDK_INT >= 31) {
            builder = ContentInfoCompat.Builder(clip, 2)
        } else {
            builder = ContentInfoCompat.Builder(clip, 2)
        }
        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri())
        builder.setExtras(opts)
        return ViewCompat.performReceiveContent(v, builder.build()) == null
    }
}
