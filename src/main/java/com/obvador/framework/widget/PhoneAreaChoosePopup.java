/*
 * Builds a bottom popup that lists phone areas from a list given at construction, filters them by
 * the search box and adds the matches to the list in pages of fifty. filter rebuilds the private
 * filtered list and resets paging. loadPage copies the next slice into both the adapter and the
 * public areas list, which must stay in step because a row tap looks up areas by adapter position.
 * The search box, pull-to-refresh and onCreate all go through filter, and the adapter's load-more
 * calls loadPage with currentPage, which holds the next page to load. Tapping a row reports that
 * area and closes the popup; back and confirm only close it.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvador.framework.R;
import com.obvador.framework.databinding.ItemPhoneAreaBinding;
import com.obvador.framework.databinding.PhoneAreaChoosePopupBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AreaSelectListener;
import unnamed.MetaPhoneAreaEntity;
import unnamed.SelectCallback;

/** Popup to choose a phone country code: a searchable list of areas shown a page at a time. */
public class PhoneAreaChoosePopup extends BottomPopupView {
    public static int popupType = 0;
    private static final int PAGE_SIZE = 50;

    /** The areas currently listed, in list order. */
    public final List<MetaPhoneAreaEntity> areas = new ArrayList<>();
    public AreaSelectListener selectListener;
    public int currentPage = 0;

    private final List<MetaPhoneAreaEntity> allAreas;
    private final List<MetaPhoneAreaEntity> filtered = new ArrayList<>();
    private PhoneAreaChoosePopupBinding binding;
    private AreaAdapter adapter;

    public PhoneAreaChoosePopup(@NonNull Context context, List<MetaPhoneAreaEntity> list, SelectCallback listener) {
        super(context);
        // A null list is replaced by an empty one, so filter and loadPage never see null.
        this.allAreas = list != null ? list : new ArrayList<>();
        // Adapts the SelectCallback to the AreaSelectListener field; with a null callback there is
        // no listener, and row taps just close the popup.
        this.selectListener = listener == null ? null : listener::onSelected;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.phone_area_choose_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // binding and adapter are only assigned here, and filter uses both, so filter must not run
        // before onCreate.
        binding = PhoneAreaChoosePopupBinding.bind(popupContentView.getChildAt(0));
        adapter = new AreaAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (selectListener != null) {
                selectListener.onSelected(areas.get(position));
            }
            dismiss();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(currentPage));
        // Refreshing reruns the current search, and filter also stops the refresh spinner.
        binding.refreshLayout.setOnRefreshListener(() -> filter(binding.edtSearch.getText() == null ? "" : binding.edtSearch.getText().toString()));
        binding.backBtn.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> dismiss());
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s == null ? "" : s.toString());
            }
        });
        // An empty key matches every area, so the popup opens on the first page of the full list.
        filter("");
    }

    /** Lists the areas whose Chinese name, English name or code contain the text, from the first page. */
    public void filter(String text) {
        // Trimming and lowercasing with Locale.ROOT makes the name match case-insensitive. The
        // code is compared as stored in the entity; the '+' in each row is added only for display.
        String key = text.trim().toLowerCase(Locale.ROOT);
        filtered.clear();
        for (MetaPhoneAreaEntity area : allAreas) {
            if (key.isEmpty() || area.getCn().toLowerCase(Locale.ROOT).contains(key)
                    || area.getEn().toLowerCase(Locale.ROOT).contains(key)
                    || area.getPhone_code().contains(key)) {
                filtered.add(area);
            }
        }
        areas.clear();
        currentPage = 0;
        // The adapter is emptied before the first page, so the list shows only the new matches and
        // paging starts over from page 0.
        adapter.setList(new ArrayList<>());
        loadPage(currentPage);
        binding.refreshLayout.setRefreshing(false);
    }

    /** Appends the given page of the filtered areas; the list ends when no area is left. */
    public void loadPage(int page) {
        // Example: with 120 matches, page 0 takes 0..50, page 1 takes 50..100, and page 2 takes
        // 100..120 and ends the list. A later call would start at 150, past the 120 matches, and
        // only end the list again.
        int from = page * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, filtered.size());
        // An empty slice, as with no matches at all, ends loading at once without adding rows.
        if (from >= to) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // The slice is copied so the rows are not a live view on filtered, which filter clears.
        List<MetaPhoneAreaEntity> part = new ArrayList<>(filtered.subList(from, to));
        areas.addAll(part);
        adapter.addData(part);
        // currentPage advances only after rows are added, so the next load-more asks for the right
        // page.
        currentPage = page + 1;
        if (to >= filtered.size()) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** Rows of the area list. */
    static final class AreaAdapter extends BaseQuickAdapter<MetaPhoneAreaEntity, BaseViewHolder> implements LoadMoreModule {
        AreaAdapter() {
            super(R.layout.item_phone_area, new ArrayList<>());
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPhoneAreaBinding item = ItemPhoneAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Each row is inflated through the generated binding, and the binding is stored as the
            // root's tag so convert can read the views back without looking them up.
            item.getRoot().setTag(item);
            return new BaseViewHolder(item.getRoot());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MetaPhoneAreaEntity area) {
            ItemPhoneAreaBinding item = (ItemPhoneAreaBinding) holder.itemView.getTag();
            item.cn.setText(area.getCn());
            item.en.setText(area.getEn());
            item.code.setText("+" + area.getPhone_code());
        }
    }
}
