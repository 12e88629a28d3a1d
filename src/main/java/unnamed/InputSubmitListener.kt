/*
 * One object serves two listeners of the profile tab. onConfirm trims the popup text and launches
 * ShowIdCardCoroutine with the code on the fragment's lifecycle scope, using the Main dispatcher.
 * onItemChildClick passes the tapped HistoryVideoDb to play. play parses the saved JSON into a
 * Video and starts MovieDetailActivity with the entry's index and duration.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.obvador.framework.R
import com.obvador.framework.activity.MovieDetailActivity
import timber.log.Timber

/**
 * Profile tab: the activation code typed in the input popup is redeemed on the server, and a tap
 * on a recent video reopens it where it was left.
 */
class InputSubmitListener(private val fragment: MineFragment) : OnInputConfirmListener, OnItemChildClickListener {
    /** The activation code typed in the Me tab's code popup (item 12) goes to the activation API. */
    @Suppress("UNCHECKED_CAST")
    override fun onConfirm(text: String?) {
        val code = text?.trim().orEmpty()
        // Null and whitespace-only text both end here; for example, "  " sends no request.
        if (code.isEmpty()) return
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), kotlinx.coroutines.Dispatchers.Main,
            ShowIdCardCoroutine(fragment, code, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row that is missing or is not a HistoryVideoDb is ignored.
        val item = adapter.getItemOrNull(position) as? HistoryVideoDb ?: return
        play(fragment, item)
    }

    companion object {
        /** Opens the history entry's video (kept as JSON in exta) at its episode and position. */
        fun play(fragment: MineFragment, item: HistoryVideoDb) {
            // Malformed JSON is logged, and both it and a null parse result end the call before
            // any screen opens.
            val video = try {
                Gson().fromJson(item.exta, Video::class.java)
            } catch (e: Exception) {
                Timber.e(e)
                null
            } ?: return
            MovieDetailActivity.companionInstance.start(fragment.requireContext(), video, item.index, item.duration, null)
        }
    }
}
