/*
 * These AgentWebFragment extensions share foundList and playerOpened: addFound collects media,
 * playFound copies them into AppState.pendingList and opens the player, after which addFound keeps
 * forwarding new media there, and showDownloadPopup offers a snapshot for download.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.obvador.framework.activity.MovieDetailActivity
import com.obvador.framework.widget.WebMediaDownloadPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// What AgentWebFragment does with the media VideoWebClient finds on its pages (the option menu's
// found, play and download buttons) and with the pages it reports (the web history).

/** A media request of the page: listed once per URL under the page's title; a player opened from here gets it too. */
fun AgentWebFragment.addFound(url: String, headers: Map<String, String>?, title: String?) {
    // Duplicates are judged by URL alone; a repeat with other headers or another title is dropped.
    if (foundList.any { it.url == url }) return
    // A missing title becomes empty text; headers are copied into a new HashMap, or stay null.
    val media = Media(title = title ?: "", url = url, header = headers?.let { HashMap(it) })
    foundList.add(media)
    // opFound may be null, in which case only the list grows.
    opFound?.text = getString(R.string.web_found, foundList.size)
    // playerOpened is set by playFound, so media found after playback starts reach the open play
    // screen through the event.
    if (playerOpened) {
        AppState.pendingList.add(media)
        EventBus.getDefault().post(WebMediasEvent())
    }
}

/**
 * Play: the found media become the play screen's list (MovieDetailActivity, isOnlyPlay), from the first; the
 * screen MovieDetailActivity opens instead in watch mode reads them as the episodes of the page's video.
 */
fun AgentWebFragment.playFound() {
    if (foundList.isEmpty()) {
        FrameworkData.showInfoToast(getString(R.string.no_resource))
        return
    }
    // Clearing and then adding means pendingList holds exactly the found media, in order.
    AppState.pendingList.clear()
    AppState.pendingList.addAll(foundList)
    playerOpened = true
    // A null WebView URL becomes empty text, and the media list is copied before the video is
    // serialised.
    val page = Video(title = pageTitle, url = agentWeb.webCreator.webView.url ?: "", medias = ArrayList(foundList), source = 0L)
    startActivity(Intent(requireContext(), MovieDetailActivity::class.java)
        .putExtra("isOnlyPlay", true).putExtra("playIndex", 0).putExtra("video", Gson().toJson(page)))
}

/** Download: the found media in WebMediaDownloadPopup; the one tapped goes through checkDownload (the VIP-or-ad gate). */
fun AgentWebFragment.showDownloadPopup() {
    if (foundList.isEmpty()) {
        FrameworkData.showInfoToast(getString(R.string.no_resource))
        return
    }
    // A snapshot, so the popup's positions still match checkDownload's list if more media are
    // found in the meantime.
    val list = ArrayList(foundList)
    val popup = WebMediaDownloadPopup(requireContext())
    popup.items.addAll(list)
    popup.itemClickListener = OnItemClickListener { _, _, position ->
        popup.dismiss()
        lifecycleScope.launch(Dispatchers.IO) { checkDownload(position, list, this@showDownloadPopup) }
    }
    XPopup.Builder(requireContext()).asCustom(popup).show()
}

/** A page the browser shows becomes a row of the web history (CommonFragmentActivity type 21). */
fun recordPage(url: String, title: String?) {
    val row = WebHistoryEntity()
    row.url = url
    row.title = title
    // The visit time in epoch milliseconds.
    row.createTime = System.currentTimeMillis()
    GreenDaoHelperKt.insertEntity(row)
}
