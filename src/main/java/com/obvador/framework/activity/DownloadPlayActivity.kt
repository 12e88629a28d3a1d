/*
 * Plays a downloaded video file offline and lets the user switch among the finished downloads that
 * share its title. onCreate sets up the player, the list adapter and the drawer button.
 * loadEpisodes then queries the download table on the IO dispatcher and hands the list to the main
 * thread, which selects and plays the matching entry. playAt releases the player before each new
 * url and skips to the position stored for that entry's id. A main-looper Handler repeats a
 * DownloadPlayLauncher every TIMER_PERIOD ms until onDestroy removes it.
 */
package com.obvador.framework.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.obvador.framework.databinding.ActivityDownloadPlayBinding
import com.obvador.framework.db.DownloadVideoDao
import com.obvador.framework.widget.DownloadMediaIndexPopup
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.AppState
import unnamed.BaseActivity
import unnamed.DownloadPlayLauncher
import unnamed.DownloadVideo
import unnamed.DownloadVideoAdapter
import unnamed.GreenDaoHelperKt
import xyz.doikki.videocontroller.StandardVideoController

/**
 * Offline player of downloaded videos: plays the file given by the "url" extra, lists the other
 * downloaded episodes of the same title, and saves the play position of the episode every few
 * seconds so the next play resumes there.
 */
class DownloadPlayActivity : BaseActivity() {
    lateinit var binding: ActivityDownloadPlayBinding
    lateinit var mAdapter: DownloadVideoAdapter
    /**
     * Bound to the main looper, so the repeating task runs on the UI thread.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroy can remove the pending post; null until initTimer runs.
     */
    private var timerTask: Runnable? = null

    override fun createContentView(): View {
        binding = ActivityDownloadPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title") ?: ""
        // A missing extra becomes an empty string and still goes through loadEpisodes; coverUrl
        // alone may stay null.
        val url = intent.getStringExtra("url") ?: ""
        val coverUrl = intent.getStringExtra("coverUrl")
        binding.toolbarTitle.text = title
        binding.detailTitle.text = title
        binding.toolbar.setNavigationOnClickListener { finish() }
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent(title, false)
        binding.detailPlayer.setVideoController(controller)
        // The adapter starts empty, and loadEpisodes fills it only after the query; until then
        // playAt finds no item and returns.
        mAdapter = DownloadVideoAdapter(ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Playback starts before the highlighted row moves to the same position.
                playAt(position)
                mAdapter.setSelectedPosition(position)
            }
        })
        binding.title1Tv.setOnClickListener { showEpisodes() }
        loadEpisodes(title, url, coverUrl)
        initTimer()
    }

    /** Reads the downloaded episodes of this title and plays the one whose file is url. */
    private fun loadEpisodes(title: String, url: String, coverUrl: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<DownloadVideo>()
            try {
                // daoSession!! throws if no session exists; the catch below turns that, like any
                // query failure, into a log line and an empty list.
                val qb = AppState.daoSession!!.getDownloadVideoDao().queryBuilder()
                // Only rows with exactly this title and status 2 are taken, in ascending Index
                // order.
                qb.where(DownloadVideoDao.Properties.Title.eq(title), DownloadVideoDao.Properties.Status.eq(2))
                qb.orderAsc(DownloadVideoDao.Properties.Index)
                list.addAll(qb.list())
            } catch (e: Exception) {
                Timber.e(e)
            }
            // If the table holds episodes A and B and url is neither, a new entry without an id is
            // put first, giving [url, A, B]; it has no saved position, and savePlayPosition
            // ignores it.
            if (list.none { it.downloadUrl == url }) {
                // A file that is not (or no longer) in the download table is still played.
                val video = DownloadVideo()
                video.title = title
                video.indexName = ""
                video.downloadUrl = url
                video.coverUrl = coverUrl
                list.add(0, video)
            }
            withContext(Dispatchers.Main) {
                mAdapter.setItems(list)
                // After the insert above a match always exists; coerceAtLeast only maps the -1
                // that indexOfFirst gives for no match to 0.
                val index = list.indexOfFirst { it.downloadUrl == url }.coerceAtLeast(0)
                mAdapter.setSelectedPosition(index)
                playAt(index)
            }
        }
    }

    /** Plays episode position of the list, from its saved position. */
    fun playAt(position: Int) {
        // getOrNull makes an out-of-range position a no-op instead of an exception.
        val video = mAdapter.items.getOrNull(position) ?: return
        // Title "Show" with indexName "03" shows Show(03); a null or empty indexName shows the
        // title alone.
        binding.detailTitle.text = if (video.indexName.isNullOrEmpty()) video.title else "${video.title}(${video.indexName})"
        val player = binding.detailPlayer
        // Releasing first ends the previous file's playback, so every switch starts a fresh
        // session on the new url.
        player.release()
        player.setUrl(video.downloadUrl)
        val id = video.id
        // Entries with a null id start from 0; otherwise the stored duration for that id is the
        // start point.
        val saved = if (id != null) GreenDaoHelperKt.loadDownloadDuration(id) else 0L
        if (saved > 0) {
            // The Long millisecond value is narrowed to Int for skipPositionWhenPlay, which
            // applies on the start() that follows.
            player.skipPositionWhenPlay(saved.toInt())
        }
        player.start()
    }

    /** Remembers where episode video was left (ms). */
    fun savePlayPosition(video: DownloadVideo, position: Long) {
        // An entry with no id has no row to update, so its position is dropped.
        if (video.id == null) return
        // The in-memory entity changes at once, so readers of this object see the new value before
        // the database write finishes.
        video.duration = position
        lifecycleScope.launch(Dispatchers.IO) {
            GreenDaoHelperKt.updateEntity(video)
        }
    }

    /** Saves the position every 5 s while the screen lives. */
    private fun initTimer() {
        val launcher = DownloadPlayLauncher(this)
        val task = object : Runnable {
            override fun run() {
                launcher.invoke()
                // Each run posts itself again, so runs stay one period apart; the first run comes
                // one period after onCreate, not at once.
                timerHandler.postDelayed(this, TIMER_PERIOD)
            }
        }
        timerTask = task
        timerHandler.postDelayed(task, TIMER_PERIOD)
    }

    /** The episode drawer on the right. */
    private fun showEpisodes() {
        // The drawer gets the adapter's own list and current selection, and a pick there does the
        // same as a tap on the inline list.
        val popup = DownloadMediaIndexPopup(this, mAdapter.items, mAdapter.selectedPosition, object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                playAt(position)
                mAdapter.setSelectedPosition(position)
            }
        })
        XPopup.Builder(this).popupPosition(PopupPosition.Right).asCustom(popup).show()
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the activity's visibility: paused here, resumed in onResume.
        binding.detailPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.detailPlayer.resume()
    }

    override fun onDestroy() {
        // The pending post is removed before release, so the task cannot run after the activity is
        // gone.
        timerTask?.let { timerHandler.removeCallbacks(it) }
        binding.detailPlayer.release()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The player handles back first; only when it returns false does the activity take the
        // default path and finish.
        if (!binding.detailPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {
        /** Period of the position save, ms. */
        const val TIMER_PERIOD = 5000L
    }
}
