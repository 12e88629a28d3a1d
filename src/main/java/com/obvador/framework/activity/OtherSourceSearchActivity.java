/*
 * Runs a keyword search against one configured site and lists the videos it returns. onCreate
 * reads the site id, wires the list, the status layout and the search bar, and opens the bar. A
 * confirmed query or a pull-to-refresh calls searchData, which clears the list, waits on the
 * site's search flow in a plain thread and posts the result back with runOnUiThread. showResults
 * either shows the empty layout or launches one coroutine per result on the main dispatcher. The
 * searching flag refuses overlapping searches until finishSearch clears it.
 */
package com.obvador.framework.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.obvador.framework.databinding.ActivityOtherSourceSearchBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import timber.log.Timber;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.CoroutineHelper;
import unnamed.ItemAdapter;
import unnamed.StatusLayoutManager;
import unnamed.Video;

/**
 * Search inside one site (extra "sourceId", the site chosen on the "my sites" screen): the word typed in the
 * search bar goes to that site only, and its videos are listed; the first result replaces the list
 * (OtherSearchUpdateCoroutine), the next ones are appended (OtherSearchAddItemCoroutine).
 */
public final class OtherSourceSearchActivity extends BaseActivity implements MaterialSearchBar.OnSearchActionListener {
    public ActivityOtherSourceSearchBinding binding;
    public ItemAdapter commonAdapter;
    public StatusLayoutManager statusLayoutManager;
    /**
     * searchData clears this list and hands it to the adapter as the current items; the search
     * coroutines are given the activity and can reach it.
     */
    public final ArrayList<Video> videoList = new ArrayList<>();
    public long sourceId;
    /**
     * The last accepted query, which a refresh repeats; it is empty until the first search, so an
     * earlier refresh is refused.
     */
    public String keyword = "";
    /** True while a search is running; finishSearch clears it. */
    public boolean searching;

    @Override
    public View createContentView() {
        binding = ActivityOtherSourceSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is 0 when the extra is missing, and getSourceConfig is then asked for 0.
        sourceId = getIntent().getLongExtra("sourceId", 0L);
        commonAdapter = new ItemAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(commonAdapter);
        statusLayoutManager = new StatusLayoutManager.Builder(binding.recyclerView).build();
        // The site's name serves as the bar's placeholder.
        binding.searchBar.setPlaceHolder(AppState.instance.getSourceConfig(sourceId).getName());
        binding.searchBar.setOnSearchActionListener(this);
        binding.refreshLayout.setOnRefreshListener(() -> searchData(keyword));
        binding.searchBar.openSearch();
    }

    /** Runs the site's search off the main thread; the results are handed to the list on the main thread. */
    public void searchData(String word) {
        // Blank input or a running search only stops the spinner; "  " trims to empty and is
        // refused.
        if (word == null || word.trim().isEmpty() || searching) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        keyword = word;
        searching = true;
        // Clearing before the search starts means old results vanish even if the new search finds
        // nothing.
        videoList.clear();
        commonAdapter.setItems(videoList);
        binding.refreshLayout.setRefreshing(true);
        // The id is copied into a local so the thread can capture it.
        long site = sourceId;
        new Thread(() -> {
            List<Video> found = new ArrayList<>();
            try {
                // runBlocking holds this background thread until the search flow completes and is
                // collected into a list; any exception leaves found empty.
                found = (List<Video>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> FlowKt.toList(AppState.instance.getSourceConfig(site).search(1, word, null), new ArrayList<>(), cont));
            } catch (Exception e) {
                Timber.e(e);
            }
            List<Video> results = found;
            // Views may only be touched on the main thread, so the results go through
            // runOnUiThread.
            runOnUiThread(() -> showResults(results));
        }).start();
    }

    private void showResults(List<Video> results) {
        // The thread can finish after the screen has closed; its results are then dropped.
        if (isDestroyed()) {
            return;
        }
        if (results.isEmpty()) {
            binding.refreshLayout.setRefreshing(false);
            statusLayoutManager.showEmptyLayout();
            finishSearch();
            return;
        }
        for (int i = 0; i < results.size(); i++) {
            // Each result gets its own coroutine in the activity's lifecycle scope on the main
            // dispatcher; three results start one update coroutine and two add-item coroutines.
            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), Dispatchers.getMain(), i == 0
                    ? new OtherSearchUpdateCoroutine(this, results.get(i), null)
                    : new OtherSearchAddItemCoroutine(this, results.get(i), null), 2);
        }
    }

    public void finishSearch() {
        searching = false;
    }

    @Override
    public void onSearchStateChanged(boolean enabled) {
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {
        searchData(text == null ? "" : text.toString());
    }

    @Override
    public void onButtonClicked(int buttonCode) {
        // Only the navigation button closes the screen; other buttons are ignored.
        if (buttonCode == MaterialSearchBar.BUTTON_NAVIGATION) {
            finish();
        }
    }
}
