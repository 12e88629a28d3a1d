/*
 * Both callbacks use positions in the search bar's lastSuggestions list.
 */
package unnamed

import android.view.View
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter
import com.obvador.framework.activity.SearchActivity

/**
 * Suggestion list of the search bar: a tap searches for the suggestion, delete drops it from
 * the list.
 */
class SearchSuggestClickListener(private val activity: SearchActivity) : SuggestionsAdapter.OnItemViewClickListener {
    override fun OnItemClickListener(position: Int, v: View?) {
        // An out-of-range position gives null and the tap is ignored; otherwise the suggestion's
        // toString becomes the query.
        val text = activity.binding.searchBar.lastSuggestions.getOrNull(position)?.toString() ?: return
        // The bar's text is set first, so it shows the text that onSearchConfirmed searches for.
        activity.binding.searchBar.setText(text)
        activity.onSearchConfirmed(text)
    }

    override fun OnItemDeleteListener(position: Int, v: View?) {
        // A copy is edited and then assigned back, so the bar receives a new list rather than a
        // change to its own list.
        val list = ArrayList<Any?>(activity.binding.searchBar.lastSuggestions)
        // An out-of-range position leaves the suggestions untouched.
        if (position in list.indices) {
            list.removeAt(position)
            activity.binding.searchBar.lastSuggestions = list
        }
    }
}
