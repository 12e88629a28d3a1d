/*
 * Shows a right-side popup for choosing a DLNA device and a media entry, then sends that entry to
 * the chosen device. When a source video is present, the selection shows a loading dialog and
 * resolves the playable URL on the IO dispatcher through the source's config flow. It then rejects
 * unusable addresses and switches to the main thread to either post the media or report failure,
 * hiding the loading dialog in both cases. Without a source, the media's own URL is posted
 * directly. A search request clears the known remote devices and broadcasts a new discovery.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.widget.HdPlayPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.fourthline.cling.model.message.header.STAllHeader
import org.fourthline.cling.model.meta.Device
import java.util.UUID

class HdPlayPopupLauncher(
    private val mediaList: List<Media>,
    private val fragment: BasePlayerFragment<*>,
    private val source: Video?
) {

    fun show() {
        // An empty list shows an error toast and returns without building a popup.
        if (mediaList.isEmpty()) {
            AppUtilities.showLongResourceToast(R.string.resource_load_failed)
            return
        }

        // requireContext throws IllegalStateException if the fragment is not attached, so that
        // failure happens before any popup exists.
        fragment.requireContext()
        val popupInfo = PopupInfo().apply {
            popupPosition = PopupPosition.Right
            hasBlurBg = true
            // The popup is destroyed when dismissed, so each call to show builds a new one.
            isDestroyOnDismiss = true
        }

        val listener = MediaSelectHandler(source, fragment)
        HdPlayPopup(fragment.requireActivity(), listener, mediaList).apply {
            this.popupInfo = popupInfo
        }.show()
    }

    private class MediaSelectHandler(
        private val source: Video?,
        private val fragment: BasePlayerFragment<*>
    ) : MediaSelectListener {

        override fun onItemSelected(item: Device<*, *, *>, media: Media) {
            // Only the source branch shows a loading dialog, and only it resolves and filters the
            // URL before posting.
            if (source != null) {
                fragment.showLoading()
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    PlayMediaCoroutine(media, source, fragment, item).run()
                }
            } else {
                fragment.lifecycleScope.launch {
                    PostMediaCoroutine(media, item).run()
                }
            }
        }

        /**
         * The selected device is cleared first. Stale remote devices are dropped so the list
         * repopulates only from responses to the new ssdp:all search. With no UPnP service, only
         * the selection is cleared.
         */
        override fun startSearch() {
            val manager = DlnaManager.instance
            manager.selectedDevice = null
            val upnpService = manager.upnpService
            if (upnpService != null) {
                val service = upnpService.get()
                service.registry.removeAllRemoteDevices()
                service.controlPoint.search(STAllHeader())
            }
        }

        private class PlayMediaCoroutine(
            private val media: Media,
            private val source: Video,
            private val fragment: BasePlayerFragment<*>,
            private val item: Device<*, *, *>
        ) {

            suspend fun run() {
                // The holder is shared with UrlCollector and starts at media.url, so that URL
                // survives when the flow emits nothing or fails.
                val urlHolder = Ref.ObjectRef<String>()
                urlHolder.element = media.url
                val siteName = source.title

                try {
                    // Every emitted Media overwrites the holder, so the last emission wins.
                    AppState.instance.getSourceConfig(source.source)
                        .parseMedia(media, null)
                        .catch {
                            // Upstream flow errors are caught here, so collection ends normally
                            // and the holder keeps its last value.
                            PlayErrorHandler(it).handle()
                        }.collect(UrlCollector(urlHolder))
                } catch (e: Exception) {
                    // keep the media's own url when resolving fails
                }

                // The resolved URL replaces the held one before validation, so the checks below
                // apply to the final address.
                urlHolder.element = UrlResolver.resolve(urlHolder.element)
                val finalUrl = urlHolder.element

                // too short urls, scripts, stylesheets, pages and local 127.0.0.1:8089 addresses can't be posted
                val isInvalidUrl = finalUrl.length < 5 ||
                        finalUrl.endsWith(".js") ||
                        finalUrl.endsWith(".css") ||
                        finalUrl.startsWith("http://127.0.0.1:8089/") ||
                        finalUrl.endsWith(".html")

                // For example, a resolved URL of "abc" has length 3, so it counts as invalid and
                // leads to the failure toast instead of a post.
                if (!isInvalidUrl) {
                    // The loading dialog and toasts are UI work, so they run on the main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        PostToDlnaCoroutine(fragment, item, siteName, urlHolder, source).run()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ShowPlayFailureCoroutine(fragment).run()
                    }
                }
            }

            private class UrlCollector(
                private val urlHolder: Ref.ObjectRef<String>
            ) : FlowCollector<Media> {

                /**
                 * The value is written to the holder that PlayMediaCoroutine reads after
                 * collection ends.
                 */
                override suspend fun emit(value: Media) {
                    urlHolder.element = value.url
                    value.toString()
                }
            }

            private class PlayErrorHandler(var error: Throwable?) {
                fun handle() {
                }
            }

            private class PostToDlnaCoroutine(
                private val fragment: BasePlayerFragment<*>,
                private val item: Device<*, *, *>,
                private val title: String,
                private val urlHolder: Ref.ObjectRef<String>,
                private val source: Video
            ) {

                /**
                 * A random UUID gives each posted record a distinct id, and the title gets a fixed
                 * suffix. After the post, a toast names the device by its friendly name and the
                 * play is recorded under the source.
                 */
                suspend fun run() {
                    fragment.hideLoadingDialog()
                    val record = DlnaItemFactory.newInstance(
                        urlHolder.element,
                        UUID.randomUUID().toString(),
                        title + "\uff08PLAYER.EXAMPLE\uff09"
                    )
                    DlnaManager.instance.postMedia(item, record)
                    val msg = String.format(
                        AppUtilities.appContext.getString(R.string.dlna_post_success),
                        item.details.friendlyName
                    )
                    AppUtilities.showShortMessageToast(msg)
                    PlayRecorder.record(source.source, source.title)
                }
            }

            private class ShowPlayFailureCoroutine(private val fragment: BasePlayerFragment<*>) {

                /**
                 * Hides the loading dialog shown by onItemSelected before reporting the failure.
                 */
                suspend fun run() {
                    fragment.hideLoadingDialog()
                    AppUtilities.showLongMessageToast(
                        AppUtilities.appContext.getString(R.string.play_failed)
                    )
                }
            }
        }

        private class PostMediaCoroutine(
            private val media: Media,
            private val item: Device<*, *, *>
        ) {

            /**
             * Runs in lifecycleScope's default context with no loading dialog and no URL checks.
             * The play is recorded with the fixed value -100L in place of a source id.
             */
            suspend fun run() {
                val url = media.url
                val title = media.title
                val record = DlnaItemFactory.newInstance(
                    url,
                    UUID.randomUUID().toString(),
                    title + "\uff08PLAYER.EXAMPLE\uff09"
                )
                DlnaManager.instance.postMedia(item, record)
                val msg = String.format(
                    AppUtilities.appContext.getString(R.string.dlna_post_success),
                    item.details.friendlyName
                )
                AppUtilities.showShortMessageToast(msg)
                PlayRecorder.record(-100L, title)
            }
        }
    }
}
