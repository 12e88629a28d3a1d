/*
 * A TextWatcher that acts only after each edit. It trims the text, cancels the previous fetch and
 * launches SuggestKeyInputCoroutine for the new text on the IO dispatcher in the activity's
 * lifecycleScope.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.activity.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches search suggestions for the text typed in the search bar (off the main thread; the
 * collector shows them on it); a newer text cancels the fetch for the older one.
 */
class SearchSuggestTagListener(private val activity: SearchActivity) : TextWatcher {
    /**
     * Handle of the most recent fetch, kept so that the next edit can cancel it.
     */
    private var job: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val keyword = s?.toString()?.trim().orEmpty()
        // Cancelling first means only the latest text's fetch keeps running; empty text still
        // launches a fetch.
        job?.cancel()
        // Because lifecycleScope owns the fetch, it is also cancelled when the activity is
        // destroyed.
        job = activity.lifecycleScope.launch(Dispatchers.IO, block = SuggestKeyInputCoroutine(keyword, activity))
    }
}
