/*
 * index is read only when success runs, so whatever the shared IntRef holds at that moment is the
 * episode that plays.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** After the VIP check of a locked next episode: plays it. */
class NextEpisodeCallback(private val fragment: MovieDetailFragment, private val index: Ref.IntRef) : VipCheckCallback {
    override fun success() {
        fragment.selectEpisode(index.element, true, true)
    }
}
