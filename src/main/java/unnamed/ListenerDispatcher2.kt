/*
 * ListenerDispatcher2 adapts one stored target object to several UI listener interfaces, so a
 * single class can serve as a click, refresh, load-more or LiveData listener. Each callback casts
 * target to the type it needs. Where a callback branches, the kind number picks which cast and
 * action apply. The target must match the callback it is registered for, or the cast throws
 * ClassCastException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obvador.framework.activity.DownloadPlayActivity
import com.obvador.framework.activity.MovieDetailActivity
import com.obvador.framework.widget.AppWebsitePopup
import com.google.gson.Gson
import timber.log.Timber
import java.util.Date

class ListenerDispatcher2(
    val target: Any,
    val kind: Int
) :
    Observer<Any?>, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
    OnItemClickListener {
    /**
     * With kind 1, the tapped row is played in DownloadPlayActivity and then marked selected. Any
     * other kind handles the copy and open buttons of AppWebsitePopup rows. Clicks on any other
     * child view id do nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position2: Int) {
        when (kind) {
            1 -> {
                val b1 = target as DownloadPlayActivity

                Timber.Forest
                b1.playAt(position2)
                b1.mAdapter.setSelectedPosition(position2)
            }
            else -> {
                val b1 = target as AppWebsitePopup

                Timber.Forest
                if (view.id == R.id.btnCopy) {
                    try {
                        // A bad index or a row that is not an AppWebsite lands in the catch, so no
                        // toast is shown.
                        val site = b1.adapter.data[position2] as AppWebsite
                        val websiteUrl: String? = site.url
                        val clipboard =
                            b1.context.getSystemService(Context.CLIPBOARD_SERVICE) as
                                    ClipboardManager
                        // The clip gets a null label and holds the URL as plain text.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, websiteUrl))
                        AppUtilities.showShortMessageToast(
                            b1.context.getString(R.string.app_site_copied)
                        )
                    } catch (e1: Exception) {
                        Timber.Forest
                    }

                } else if (view.id == R.id.btnGo) {
                    try {
                        val context = b1.context
                        val site = b1.adapter.data[position2] as AppWebsite
                        val websiteUrl: String? = site.url
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        // This assignment replaces any flags already on the intent instead of
                        // adding to them.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val fileUri = Uri.parse(websiteUrl)
                        intent.data = fileUri
                        // If no activity can handle the URI, the exception is caught here.
                        context.startActivity(intent)
                    } catch (e1: Exception) {
                        Timber.Forest
                    }

                }
            }
        }
    }

    override fun onRefresh() {
        // kind 2 expects a ReloadablePage; any other kind expects a SmallVideoListFragment.
        when (kind) {
            2 -> {
                val b1 = target as ReloadablePage

                b1.reload()
            }
            else -> {
                val b1 = target as SmallVideoListFragment

                b1.refresh()
            }
        }

    }

    // 直播点击事件
    override fun onItemClick(adapter2: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This cast is made whatever kind is, so only a SportScheduleFragment target may be
        // registered for item clicks.
        val b1 = target as SportScheduleFragment

        val recyclerAdapter = b1.mAdapter
        val data = recyclerAdapter.data[position]
        // Rows that are not a SportGroup, and groups with no videos, are ignored.
        if (data is SportGroup) {
            val sportGroup = data
            if (sportGroup.getVideos().size > 0) {
                // Only the first video's sport decides whether the group can open.
                val sport: Sport? = (sportGroup.getVideos()[0] as Video).sport

                // events that start within 30 minutes or have already started open directly
                if (!(sport != null && Date().time / 1000 - sport.time >= -1800L)) {
                    if ((sportGroup.getVideos()[0] as Video).sport == null) {
                        AppUtilities.showInfoToast(b1.getString(R.string
                            .alert_sport_details_no_streams_message))
                        return
                    }

                    // otherwise only live events can be opened
                    if ((sportGroup.getVideos()[0] as Video).sport!!.status != SportStatus.LIVE) {
                        AppUtilities.showInfoToast(b1.getString(R.string
                            .alert_sport_details_no_streams_message))
                        return
                    }
                }

                val context = b1.requireContext()
                val intent = Intent(context, MovieDetailActivity::class.java)
                    .putExtra("videos", Gson().toJson(sportGroup.getVideos())).putExtra("isLive", true)
                context.startActivity(intent)
            }
        }
    }

    override fun onChanged(value: Any?) {
        // This unchecked cast works only when the target is a one-argument function; each observed
        // value is passed straight to it.
        val b1 = target as (Any?) -> Unit

        b1(value)
    }

    override fun onLoadMore() {
        val b1 = target as MovieListFragment

        // Every load-more request calls loadData with false.
        b1.loadData(false)
    }
}
