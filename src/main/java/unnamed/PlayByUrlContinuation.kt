/*
 * Restores the saved playback position for the selected series and node, then on the main thread
 * either skips to the next source or starts the player on the referer URL. The referer loses a
 * trailing '#' and is rejected when shorter than five characters or ending in .js, .css, .png or
 * .html. A failed position lookup is only logged, keeping the previous playPosition.
 */
package unnamed

import com.obvador.framework.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.GreenDaoHelperKt.loadVideoPosition

suspend fun MovieDetailFragment.playByUrlAndHeader(url: String?, referer: String, autoPlay: Boolean, headers: HashMap<String, String>?) {
    try {
        // With no nodes the node index is null, so the position is looked up without one.
        val nodeIdx = if (mVNodeAdapter.data.isEmpty()) null else mVNodeAdapter.selectedIndex.toString()
        playPosition = loadVideoPosition(mVideo.source, mVideo.id, mSeriesAdapter.selectedIndex, nodeIdx)
        isRestored = true
        Timber.d("playPosition: $playPosition")
    } catch (e: Exception) {
        Timber.e(e)
    }

    withContext(Dispatchers.Main){
        if(url != null){
            mPlayController.setTitle2(url)
        }
        Timber.d("playPosition: $playPosition")
        val playReferer = if (referer.endsWith("#") && referer.length > 2){
            referer.substring(0, referer.length - 1)
        }else{
            referer
        }
        if (playReferer == null || playReferer.length < 5 || playReferer.endsWith(".js") || playReferer.endsWith(".css") || playReferer.endsWith(".png") || playReferer.endsWith(".html")) {
            playNextSource()
        } else {
            stopPlayer()
            Timber.d("headers: $headers")
            val title = binding.detailPlayer.currentPlayerFactory
            val title1 = if ((binding.detailPlayer.currentPlayerFactory is ExoPlayerFactory)) "EXO" else "IJK"
            stopPlayer()
            // Headers are copied into a new map before setUrl, and an empty map plays without
            // headers.
            if (headers != null && headers.isNotEmpty()){
                val headers2 = HashMap<String, String>()
                Timber.d(headers.toString())
                headers2.putAll(headers)
                binding.detailPlayer.setUrl(playReferer, headers2)
            }else{
                binding.detailPlayer.setUrl(playReferer)
            }
            binding.detailPlayer.mCurrentPosition = playPosition.toInt()
            binding.playTips.text = String.format(FrameworkData.context.getString(R.string.start_play_url), title1)
            if (autoPlay){
                binding.detailPlayer.start()
            }
        }
        lastSearchKeyword = null
    }
}
