/*
 * Only afterTextChanged acts. When target is an AllMovieSiteFragment, it calls filterSites with
 * the untrimmed text, or an empty string when the text is null; any other target is ignored.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches a search field: on the all-sites list it filters the sites by the typed text; the
 * search-suggest screen needs nothing while typing (it searches on confirm).
 */
class SearchTextWatcher(private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val fragment = target as? AllMovieSiteFragment ?: return
        fragment.filterSites(s?.toString().orEmpty())
    }
}
