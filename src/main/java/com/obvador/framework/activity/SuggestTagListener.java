/*
 * Handles the suggested-tag row of the suggestion screen. A tap saves the tag text as a search key
 * and opens the search screen with it, while cross taps and long presses do nothing. Unlike
 * LastSearchTagListener, it never deletes stored keys or changes the view.
 */
package com.obvador.framework.activity;

import co.lujun.androidtagview.TagView;

import unnamed.GreenDaoHelperKt;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestTagListener implements TagView.OnTagClickListener {
    public final SearchSuggestActivity activity;

    public SuggestTagListener(SearchSuggestActivity searchSuggestActivity) {
        this.activity = searchSuggestActivity;
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public void onTagCrossClick(int i) {
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public void onTagLongPressed(String str) {
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public void onTagClick(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        GreenDaoHelperKt.saveSearchKey(str);
        SearchActivity.launcher.start(this.activity, str);
    }
}
