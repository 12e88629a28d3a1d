/*
 * Loads the details of the video selected in the fragment's title adapter, then fills the detail
 * screen from them. invoke first points the fragment at the chosen video and its source config. It
 * then collects the source's video stream on a secondary context. Finally it launches UI work in
 * the fragment's lifecycle scope: on success this renders the details, starts playback and applies
 * VIP episode limits, and on failure it shows a retry snackbar. Both phases read and write the
 * fragment's fields, so the fragment is the shared state.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentTvDetailBinding
import com.obvador.framework.widget.NoDoubleClickListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import com.google.gson.Gson as GsonWrapper

/**
 * Holds only the fragment and two flags: autoPlay decides whether the media list is saved, and
 * fromCache is passed on to playback and to retries.
 */
class GetVideoDataLambda(private val fragment: TvCatalogDetailFragment, private val autoPlay: Boolean, private val fromCache: Boolean) {

    suspend operator fun invoke() {
        val appState = AppState.instance
        // The selected item must be assigned before the next line, because the source config is
        // looked up from this video's source field.
        fragment.mVideo = fragment.mTvTitleAdapter.getItem(fragment.mTvTitleAdapter.selectedIndex)
        fragment.source = appState.getSourceConfig(fragment.mVideo.source)
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, LoadSourcesTask(fragment, null), 3)
        fragment.resetSources()
        // Records whether the stream delivered a video; it stays false if the flow completes
        // without emitting, which sends the UI step to the failure branch.
        var isFirstGet = false
        CoroutineHelper.withContext(ConfigHolder.secondaryConfig) {
            // 获取视频详情
            val lgJson = GsonWrapper().toJson(LogEntry(GsonWrapper().toJson(fragment.mVideo), LogConfig()))
            val detail = ArrayList<Media>()
            // Every emitted value replaces fragment.mVideo, so the last emission wins; an
            // exception is absorbed by catch and only clears the flag.
            fragment.source.loadVideoStream(fragment.mVideo, null)
                .catch {
                    it.toString()
                    isFirstGet = false
                }
                .collect {
                    it.toString()
                    fragment.mVideo = it
                    isFirstGet = true
                }
            // This is launched after collect has returned, so it sees the final mVideo and flag
            // values.
            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, {
                if (isFirstGet) {
                    fragment.mVideo.medias?.let {
                        detail.addAll(it)
                    }
                    if(autoPlay) {
                        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), ConfigHolder.primaryConfig, SaveVideoMediasLambda(detail, fragment), 2)
                    }
                    with(fragment.binding as FragmentTvDetailBinding) {
                        detailSourceName.text = appState.getSourceName(fragment.mVideo.source)
                        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, loadDetailLambda(fragment), 3)
                        detailTitle.text = fragment.mVideo.title
                        summaryTitle.visibility = if (fragment.mVideo.summary.isBlank()) View.GONE else View.VISIBLE
                        summaryTitle.setOnClickListener(SummaryClickListener(fragment))
                        // 根据播放记录滚动到对应位置
                        if (fragment.mPlayIndex != -1) {
                            // When medias is null the bound falls back to 1, so only play index 0
                            // is scrolled to.
                            if (fragment.mPlayIndex < (fragment.mVideo.medias?.size ?: 1)) {
                                recyclerView.scrollToPosition(fragment.mPlayIndex)
                                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                    fragment.mPlayIndex,
                                    0
                                )
                            }
                        }
                        // 加载视频信息图片
                        fragment.mVideo.cover?.let {
                            // Only the first cover entry is used, and it is skipped if it appears
                            // in noShowPicUrls.
                            if (it.isNotEmpty() && !appState.noShowPicUrls.contains(it[0])) {
                                fragment.mPlayController.loadPrepareImage(it[0])
                            }
                        }
                        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, refreshTitlesLambda(fragment), 3)
                        // 播放视频
                        fragment.playSource(fragment.mPlayIndex, fragment.isFirstLoad, fromCache)
                    }
                    // VIP功能限制
                    with(AppUtilities.appBaseConfig) {
                        if (isVipFunction && playIndexNeedVip && !appState.isVip()) {
                            fragment.mVideo.medias?.let { medias ->
                                val videoSize = medias.size
                                val headSize = 4
                                val tailSize = 3
                                val sourceUrls = ArrayList<Int>()
                                if (videoSize > headSize) {
                                    // With 20 medias: (20-4)/3+4 = 9, and 20-9 = 11 > 6, so index
                                    // is 15 and 16..20 are marked VIP. With 10 medias index is 6,
                                    // so 7..10 are marked. Four or fewer medias give an empty
                                    // list.
                                    val mustPlayVideoSize = (videoSize - headSize) / tailSize + headSize
                                    val index =  if(videoSize - mustPlayVideoSize > 6) {
                                        videoSize - 5
                                    } else {
                                        mustPlayVideoSize
                                    }
                                    for (i in (index + 1)..videoSize) {
                                        sourceUrls.add(i)
                                    }
                                }
                                // The same numbers go to the fragment and to the adapter, with the
                                // fragment getting its own list.
                                fragment.mSourceUrls = ArrayList(sourceUrls)
                                fragment.mTvTitleAdapter.vipIndexes = sourceUrls
                            }
                        }
                    }
                } else {
                    // The failure UI switches to the main dispatcher before it touches any views.
                    CoroutineHelper.withContext(ConfigHolder.mainDispatcher) {
                        (fragment.binding as FragmentTvDetailBinding).playTips.text = fragment.getString(R.string.get_video_detail_failed)
                        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, refreshTitlesLambda(fragment), 3)
                        fragment.hintSnackbar?.setAction(R.string.retry, object : NoDoubleClickListener {
                            override fun onNoDoubleClick(v: View) {
                                // Retry reruns the episode refresh with the same cache flag before
                                // dismissing the snackbar.
                                fragment.refreshEpisodes(fromCache)
                                fragment.hintSnackbar?.dismiss()
                            }
                        })
                        fragment.hintSnackbar?.show()
                    }
                }
            }, 3)
        }
    }
}
