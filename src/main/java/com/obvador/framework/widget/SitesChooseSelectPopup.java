/*
 * A bottom sheet that lists sites in a two-column grid, thirty at a time, with a search box that
 * narrows the list. Three lists hold the state: allItems keeps every site passed in, filteredItems
 * holds the sites matching the current search, and pageItems holds the part of filteredItems
 * already handed to the adapter. Each text change either calls search or, when the box is blank,
 * restores allItems. Both paths run clearItems and then loadPage(1), and the adapter's load-more
 * callback is wired to a listener built on this popup.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.CloseClickListener;
import unnamed.ConfirmClickListener;
import unnamed.LoadMoreObserver;
import unnamed.PatternFilterPredicate;
import unnamed.PatternHolder;
import unnamed.ScreenUtils;
import unnamed.SelectCallback;
import unnamed.Site;
import unnamed.SiteAdapter;
import unnamed.SiteItemClickListener;
import unnamed.SoftInputHelper;
import kotlin.text.StringsKt;

public final class SitesChooseSelectPopup extends BottomPopupView {
    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public SiteAdapter dataAdapter;
    public TextView confirmBtn;
    public EditText editSearch;
    /**
     * Next page number for loadPage; it starts at 1 and becomes one past each page that added
     * items.
     */
    public int page = 1;
    public int pageSize = 30;
    public SelectCallback<List<Site>> listener;
    /**
     * The full list as given to the constructor; search always filters from here, so this list is
     * never cleared.
     */
    public ArrayList allItems = new ArrayList<>();
    public ArrayList filteredItems = new ArrayList<>();
    /**
     * The list handed to the adapter; loadPage appends to it and clearItems empties it.
     */
    public ArrayList pageItems = new ArrayList<>();
    public static final int DEFAULT_INDEX;

    public SitesChooseSelectPopup(Context context,
                                  List<Site> data,
                                  SelectCallback<List<Site>> listener) {
        super(context);
        this.listener = listener;
        allItems.addAll(data);
        filteredItems.addAll(data);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.sites_choose_popup;
    }

    @Override
    public int getMaxHeight() {
        // Both heights are 80% of the screen height, truncated, so a 2000 px screen gives 1600.
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.8F);
    }

    @Override
    public int getPopupHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.8F);
    }

    @Override
    public final void onCreate() {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refreshLayout);
        this.editSearch = (EditText) this.findViewById(R.id.edtSearch);
        this.findViewById(R.id.backBtn).setOnClickListener(new CloseClickListener(this, 4));
        this.layoutManager = new GridLayoutManagerWrapper(this.getContext(), 2);
        this.confirmBtn = (TextView) this.findViewById(R.id.confirm_button);
        // 8 and 0 are View.GONE and View.VISIBLE, so the header is hidden and the confirm button
        // is shown.
        this.findViewById(R.id.lyHeader).setVisibility(8);
        this.confirmBtn.setVisibility(0);
        this.dataAdapter = new SiteAdapter(this.pageItems);
        this.dataAdapter.setEmptyView(R.id.item_panel);
        this.dataAdapter.setOnItemClickListener(new SiteItemClickListener(this, 10));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.dataAdapter);
        this.dataAdapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreObserver(this, 8));
        this.confirmBtn.setOnClickListener(new ConfirmClickListener(this, 6));
        this.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                // Any non-blank text, even a single character, runs a new search on every edit.
                if (!StringsKt.isBlank(text)) {
                    SitesChooseSelectPopup.search(SitesChooseSelectPopup.this, text);
                } else {
                    // Blank text resets the popup to the full list from page 1, then drops focus
                    // and hides the keyboard.
                    SitesChooseSelectPopup.this.clearItems();
                    SitesChooseSelectPopup.this.filteredItems.addAll(SitesChooseSelectPopup.this.allItems);
                    SitesChooseSelectPopup.this.loadPage(1);
                    SitesChooseSelectPopup.this.editSearch.clearFocus();
                    SoftInputHelper.hide(SitesChooseSelectPopup.this.editSearch);
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence s,
                                                int start,
                                                int count,
                                                int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s,
                                            int start,
                                            int before,
                                            int count) {
            }
        });
        // On first creation page is still 1, so the first 30 sites are shown.
        this.loadPage(this.page);
    }

    /**
     * This must run before filteredItems is refilled, because loadPage only appends to pageItems.
     */
    public final void clearItems() {
        this.filteredItems.clear();
        this.pageItems.clear();
        this.dataAdapter.setNewInstance(new ArrayList<>());
    }

    // Appends the given page of filtered items to the shown items and updates the load-more state.
    public final void loadPage(int page) {
        // With 70 filtered items and pageSize 30: page 1 adds indexes 0-29 and page 2 adds 30-59.
        // Page 3 adds 60-69, because the inner check stops at the end, and still enables load
        // more. Page 4 has start 90, which is not below 70, so load more is switched off.
        int itemSize = filteredItems.size();
        int start = pageSize * (page - 1);
        if (itemSize > start) {
            for (int i = start; i < pageSize * page; ++i) {
                if (i < filteredItems.size()) {
                    pageItems.add(filteredItems.get(i));
                }
            }

            this.dataAdapter.setNewInstance(pageItems);
            this.dataAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Points at the page after the one just loaded, so a new search starts again from 2.
            this.page = page + 1;
        } else {
            this.dataAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }

        // This runs on both branches, so the load-more footer leaves its loading state either way.
        this.dataAdapter.getLoadMoreModule().loadMoreComplete();
    }

    public static final void search(SitesChooseSelectPopup popup,
                                    String keyword) {
        ArrayList matches = new ArrayList<>();
        List results = matches;
        // A blank keyword skips filtering and leaves results empty, so the list ends up with no
        // items.
        if (!StringsKt.isBlank(keyword)) {
            // Pattern.quote makes the keyword match literally, and flag 2 is CASE_INSENSITIVE, so
            // "ab" finds "xAB".
            Pattern pattern = Pattern.compile(Pattern.quote(keyword), 2);
            // Streams exist only from API 24. Older devices take the loop instead, which tests
            // each site's name with find, a substring match.
            if (Build.VERSION.SDK_INT >= 24) {
                Stream streamData = popup.allItems.stream();
                PatternHolder patternHolder = new PatternHolder(pattern);
                Object collected = streamData.filter(new PatternFilterPredicate(patternHolder)).collect(Collectors.toList());
                results = (List) collected;
            } else {
                for (Site site : (ArrayList<Site>) popup.allItems) {
                    if (pattern.matcher(site.getName()).find()) {
                        matches.add(site);
                    }
                }
            }
        }

        // The results replace the current filter, and paging restarts from the first page.
        popup.clearItems();
        popup.filteredItems.addAll(results);
        popup.loadPage(1);
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
