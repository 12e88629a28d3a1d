/*
 * Search entry screen. It opens the search bar at once, shows recent searches as tags, and starts
 * a coroutine for the suggestion data. Confirming non-blank text stores it as a search key, closes
 * the bar and launches SearchActivity with it. That text stays in query, which
 * onSearchStateChanged and button code 3 write back into the bar's text view once it closes.
 * onResume rebuilds the recent-search tags from the database each time the screen comes to the
 * front.
 */
package com.obvador.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivitySearchSuggestBinding;
import com.obvador.framework.db.SearchKeyDao;
import com.mancj.materialsearchbar.MaterialSearchBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ConfigHolder;
import unnamed.CoroutineHelper;
import unnamed.DaoSession;
import unnamed.GreenDaoHelperKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchKey;
import unnamed.SearchSuggestCoroutine;
import unnamed.SearchTextWatcher;
import kotlin.text.StringsKt;

public final class SearchSuggestActivity extends BaseActivity implements MaterialSearchBar.OnSearchActionListener {
    public static final int INITIAL = 0;

    public ActivitySearchSuggestBinding binding;
    public final ArrayList suggestions = new ArrayList<>();
    /**
     * Last confirmed search text; it stays null until the first non-blank confirmation, so earlier
     * restores set null text and the view shows empty.
     */
    public String query;

    @Override
    public final void onSearchStateChanged(boolean enabled) {
        // When the bar closes, its text view is forced visible and refilled with the last
        // confirmed query, so the closed bar still shows it.
        if (!enabled) {
            binding.searchBar.findViewById(R.id.mt_text).setVisibility(View.VISIBLE);
            View view = binding.searchBar.findViewById(R.id.mt_text);
            ((TextView) view).setText(query);
        }
    }

    @Override
    public final View createContentView() {
        ActivitySearchSuggestBinding inflate = ActivitySearchSuggestBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bar's built-in suggestion list is off. The listeners registered below handle text
        // changes, suggestion clicks and taps on the hot-key and last-search tags.
        binding.searchBar.setSuggestionsEnabled(false);
        binding.searchBar.openSearch();
        binding.searchBar.setOnSearchActionListener(this);
        binding.searchBar.addTextChangeListener(new SearchTextWatcher(this));
        binding.searchBar.setSuggestionsClickListener(new SuggestClickListener(this));
        binding.tagHotKey.setOnTagClickListener(new SuggestTagListener(this));
        binding.tagLastSearch.setOnTagClickListener(new LastSearchTagListener(this));
        CoroutineHelper.launch(CoroutineHelper.getLifecycleScope(this), ConfigHolder.secondaryContext, new SearchSuggestCoroutine(this, null, null), 2);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Built before the try, so a database failure leaves it empty while the tag view below is
        // still reset.
        ArrayList<String> keys = new ArrayList<>();
        try {
            DaoSession daoSession = AppState.daoSession;
            // Throws on a null session; the catch turns that into an empty list as well.
            Intrinsics.checkNotNull(daoSession);
            // The newest ten keys by creation time, newest first; e.g. with 15 saved keys only the
            // 10 most recent appear.
            List list = daoSession.getSearchKeyDao().queryBuilder().orderDesc(SearchKeyDao.Properties.CreateTime).limit(10).build().list();
            if (list != null && !list.isEmpty()) {
                for (Object element : list) {
                    SearchKey searchKey = (SearchKey) element;
                    String key = searchKey.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "key.key");
                    keys.add(key);
                }
            }
        } catch (Exception e) {
            // recent searches are optional; show an empty list on failure
        }
        TagContainerLayout tagLastSearch = binding.tagLastSearch;
        // Tags are cleared, views removed and a redraw requested before re-adding, so each resume
        // replaces the list instead of appending a duplicate.
        tagLastSearch.getTags().clear();
        tagLastSearch.removeAllViews();
        tagLastSearch.postInvalidate();
        for (String key : keys) {
            binding.tagLastSearch.addTag(key);
        }
    }

    @Override
    public final void onButtonClicked(int buttonCode) {
        // Code 2 finishes the screen; code 3 restores the last query into the text view and closes
        // the bar; any other code is ignored.
        if (buttonCode != 2) {
            if (buttonCode == 3) {
                View view = binding.searchBar.findViewById(R.id.mt_text);
                ((TextView) view).setText(query);
                binding.searchBar.closeSearch();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onSearchConfirmed(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Blank or whitespace-only text such as "  " does nothing: nothing is saved and the bar
        // stays open.
        if (!StringsKt.isBlank(text)) {
            query = text.toString();
            Intrinsics.checkNotNull(query);
            // Saved before the next screen starts, so the recent list rebuilt in onResume on
            // return can include it.
            GreenDaoHelperKt.saveSearchKey(query);
            binding.searchBar.closeSearch();
            SearchActivity.Launcher launcher = SearchActivity.launcher;
            // The local copy shadows the field only to hand a non-null value to the launcher.
            String query = this.query;
            Intrinsics.checkNotNull(query);
            launcher.launch(this, query);
        }
    }
}
