/*
 * The lambdas read the fragment's title and address when invoke runs, not at construction, so the
 * share uses whatever values are current at that moment. A null or blank address ends the task
 * without opening anything.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/**
 * The "more" button of the detail screens: shares the title and the web address being played
 * through the system share sheet (MovieDetailFragment's pendingPlayUrl, or the TV screen's video
 * address).
 */
class MoreActionTask private constructor(
    private val fragment: Fragment,
    private val title: () -> String,
    private val url: () -> String?,
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: MovieDetailFragment) : this(fragment, { fragment.video.title }, { fragment.pendingPlayUrl })

    /** The last argument is the unused continuation slot of the TV screen's call. */
    constructor(fragment: TvCatalogDetailFragment, continuation: Any?) :
        this(fragment, { fragment.mVideo.title }, { fragment.mVideo.url })

    override suspend fun invoke(scope: CoroutineScope) {
        val link = url()
        if (link.isNullOrBlank()) return
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_SUBJECT, title())
        // The text holds the title on its first line and the address on the second; the chooser
        // header repeats the title.
        send.putExtra(Intent.EXTRA_TEXT, "${title()}\n$link")
        fragment.startActivity(Intent.createChooser(send, title()))
    }
}
