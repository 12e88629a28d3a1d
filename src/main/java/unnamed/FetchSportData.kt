/*
 * Loads one page of sport videos into the fragment. A refresh resets the page to 1 and reloads the
 * channel's episodes from the DAO; otherwise the page advances and the existing list is reused.
 * Episodes become videos off the main thread and are deduplicated by a source-and-id key kept on
 * the fragment. Each new video is added on the main thread, under a day header that is created
 * once per day. Collection runs in the fragment's lifecycle scope, so invoke returns before any
 * video is added.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class FetchSportData(
    private val refresh: Boolean,
    private val fragment: SportListFragment,
) {
    suspend operator fun invoke() {
        if (refresh) {
            fragment.currentPage = 1
            // This load completes before the flow below reads the episode list.
            withContext(Dispatchers.Main) {
                val video = fragment.videoDao.findEpisodeByChannel(fragment.channel)
                fragment.episodes = video.toMutableList()
            }
        } else {
            fragment.currentPage++
        }
        Timber.d("refresh:${refresh}; currentPage:${fragment.currentPage}; episodes:${fragment.episodes.size}")
        withContext(Dispatchers.IO) {
            // flowOn(IO) below covers map, onEach and catch, so these steps run on IO and each UI
            // change switches back to Main.
            fragment.episodes.asFlow().map {
                ChannelItem.toVideo(AppState.findSource(it.source), 1, it)
            }.filterNotNull().onEach {
                Timber.d("process video:${it}")
                // Each video is only queued once, keyed by source and id
                val videoId = it.source.toString() + it.id
                // pendingDays lives on the fragment, so this check also skips videos queued by
                // earlier calls.
                if (!fragment.pendingDays.contains(videoId)) {
                    fragment.pendingDays.add(videoId)
                    fragment.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            fragment.lifecycleScope.launch {
                                SportDataLoadCoroutine(fragment, refresh).invoke()
                            }
                            val sport = it.sport
                            if (it.sport != null) {
                                // dayNames records which days already have a header; the header is
                                // added before the entry so the entry follows it.
                                if (!fragment.dayNames.containsKey(sport!!.day)) {
                                    fragment.dayNames[sport.day] = sport.day
                                    fragment.addDayHeader(sport.day)
                                }
                            }
                            fragment.addEntry(it)
                        }
                    }
                } else {
                    Timber.e("duplicate: ${it.title}")
                }
            }.catch {
                // If the flow fails, SportDataLoadCoroutine is still started once.
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        fragment.lifecycleScope.launch {
                            SportDataLoadCoroutine(fragment, refresh).invoke()
                        }
                    }
                }
            }.flowOn(Dispatchers.IO).launchIn(fragment.lifecycleScope)
        }
    }
}
