/*
 * Handles clicks on the search bar's suggestion list in the suggestion screen. The clicked entry
 * is looked up by position in the bar's last suggestions, turned into text, saved as a search key
 * and passed to the search screen. Delete clicks are ignored.
 */
package com.obvador.framework.activity;

import android.view.View;

import com.obvador.framework.databinding.ActivitySearchSuggestBinding;

import unnamed.GreenDaoHelperKt;
import kotlin.jvm.internal.Intrinsics;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

public final class SuggestClickListener implements SuggestionsAdapter.OnItemViewClickListener {
    public final SearchSuggestActivity activity;

    public SuggestClickListener(SearchSuggestActivity searchSuggestActivity) {
        this.activity = searchSuggestActivity;
    }

    @Override // unnamed.SuggestionAdapter.OnItemActionListener
    public void OnItemDeleteListener(int i, View view) {
    }

    @Override // unnamed.SuggestionAdapter.OnItemActionListener
    public void OnItemClickListener(int i, View view) {
        ActivitySearchSuggestBinding activitySearchSuggestBinding = this.activity.binding;
        if (activitySearchSuggestBinding != null) {
            // Position i indexes getLastSuggestions(), and an index outside that list throws;
            // String.valueOf turns a null entry into the text "null" instead of failing.
            String valueOf = String.valueOf(activitySearchSuggestBinding.searchBar.getLastSuggestions().get(i));
            GreenDaoHelperKt.saveSearchKey(valueOf);
            SearchActivity.launcher.start(this.activity, valueOf);
            return;
        }
        // Thrown when the activity's binding is still null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
