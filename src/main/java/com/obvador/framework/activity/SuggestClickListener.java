package com.obvador.framework.activity;

import android.view.View;

import com.obvador.framework.databinding.ActivitySearchSuggestBinding;

import unnamed.GreenDaoHelperKt;
import unnamed.KotlinIntrinsics;
import unnamed.SuggestionAdapter;

/**
 * Handles taps on search-bar suggestions; long clicks do nothing.
 */
public final class SuggestClickListener implements SuggestionAdapter.OnItemActionListener {
    public final SearchSuggestActivity activity;

    public SuggestClickListener(SearchSuggestActivity searchSuggestActivity) {
        this.activity = searchSuggestActivity;
    }

    @Override // unnamed.SuggestionAdapter.OnItemActionListener
    public void onSuggestionLongClick(int i, View view) {
    }

    @Override // unnamed.SuggestionAdapter.OnItemActionListener
    public void onSuggestionClick(int i, View view) {
        ActivitySearchSuggestBinding activitySearchSuggestBinding = this.activity.binding;
        if (activitySearchSuggestBinding != null) {
            // The index must be within the search bar's last suggestions list, or get throws.
            // String.valueOf turns a null entry into the text "null".
            String valueOf = String.valueOf(activitySearchSuggestBinding.searchBar.getLastSuggestions().get(i));
            // The key is saved to history before the search screen opens.
            GreenDaoHelperKt.saveSearchKey(valueOf);
            SearchActivity.launcher.start(this.activity, valueOf);
            return;
        }
        // Reached only when the binding was never set; it throws, so the throw null after it never
        // runs.
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
