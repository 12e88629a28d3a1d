/*
 * Records the start of an episode's playback: player speed and tip are set on the main thread,
 * then the playing URL, start time, episode, watch and player counts and title are stored, and the
 * current media is parsed again on an IO coroutine.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GreenDaoHelperKt.incrementPlayerCount
import unnamed.GreenDaoHelperKt.saveTbVideoExs1

private suspend fun TvCatalogDetailFragment.logStartPlaying() {
    // When canSwitch is set the selection is counted from the end, so with 10 items and
    // selectedIndex 2 the episode index is 7.
    val currentIndex =
        if (canSwitch) mTvTitleAdapter.items.size - 1 - mTvTitleAdapter.selectedIndex else mTvTitleAdapter.selectedIndex
    val videoUrl = binding.detailPlayer.currentUrl
    withContext(Dispatchers.Main) {
        binding.detailPlayer.speed = speed
        binding.playTips.text = randomPlayTip()
    }
    pendingUrl = videoUrl
    successUrls.add(videoUrl!!)
    // Clearing first leaves only the new URL's start time in playTimes.
    playTimes.clear()
    playTimes[videoUrl] = System.currentTimeMillis()
    saveTbVideoExs1(
        mVideo,
        currentIndex,
        pendingUrl!!.split("?")[0]
    )
    playSuccess = true
    recordWatchTime(mVideo.source, 1)
    if (binding.detailPlayer.getCurrentPlayerFactory() is ExoPlayerFactory) {
        incrementPlayerCount(mVideo.source, 1)
    } else {
        incrementPlayerCount(mVideo.source, 0)
    }
    recordTitleName(mVideo, mPlayController.titleName)
    currentMedia?.let { media ->
        media.episode = currentIndex
        lifecycleScope.launch(Dispatchers.IO) {
            source.parse(mVideo, media, MediaOption.ofDefault())
        }
    }

}
