/*
 * Handles taps on the recent-search tag row of the search suggestion screen. A tap records the tag
 * text as a search key and opens the search screen with it. A long press does nothing beyond its
 * null check. A cross tap reads the tag text at that position, deletes the matching stored
 * SearchKey through the shared greenDAO session in AppState when its key is not blank, and then
 * removes the tag from the view. Each read of the activity's binding throws an
 * uninitialized-property exception if the binding has not been set.
 */
package com.obvador.framework.activity;

import co.lujun.androidtagview.TagView;

import com.obvador.framework.databinding.ActivitySearchSuggestBinding;
import com.obvador.framework.db.SearchKeyDao;

import java.util.Objects;

import timber.log.Timber;

import org.greenrobot.greendao.AbstractDaoSession;
import unnamed.AppState;
import unnamed.DaoSession;
import unnamed.GreenDaoHelperKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.SearchKey;
import kotlin.text.StringsKt;

public final class LastSearchTagListener implements TagView.OnTagClickListener {
    /**
     * Owning screen; its binding must be set before a cross tap arrives.
     */
    public final SearchSuggestActivity activity;

    public LastSearchTagListener(SearchSuggestActivity searchSuggestActivity) {
        this.activity = searchSuggestActivity;
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public void onTagLongPressed(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public void onTagClick(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        // Tapping a tag reruns that search: the text goes first to saveSearchKey and then to the
        // SearchActivity launcher.
        GreenDaoHelperKt.saveSearchKey(str);
        SearchActivity.launcher.start(this.activity, str);
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public void onTagCrossClick(int position) {
        Timber.Forest forest = Timber.Forest;
        ActivitySearchSuggestBinding activitySearchSuggestBinding = this.activity.binding;
        String str = "binding";
        if (activitySearchSuggestBinding != null) {
            activitySearchSuggestBinding.tagLastSearch.getTagText(position);
            Objects.requireNonNull(forest);

            ActivitySearchSuggestBinding activitySearchSuggestBinding2 = this.activity.binding;
            if (activitySearchSuggestBinding2 != null) {
                // The text must be read before removeTag below, because after removal the position
                // points at a different tag or at none.
                String tagText = activitySearchSuggestBinding2.tagLastSearch.getTagText(position);
                Intrinsics.checkNotNullExpressionValue(tagText, "binding.tagLastSearch.getTagText(position)");
                // Remove the stored search key before dropping the tag from the view
                try {
                    AppState appState = AppState.instance;
                    DaoSession daoSession = AppState.daoSession;
                    Intrinsics.checkNotNull(daoSession);
                    QueryBuilder<SearchKey> queryBuilder = daoSession.getSearchKeyDao().queryBuilder();
                    // Matches on exact key equality; unique() returns null when no row matches and
                    // throws when more than one does, and the catch absorbs that.
                    queryBuilder.where(SearchKeyDao.Properties.Key.eq(tagText));
                    SearchKey unique = queryBuilder.build().unique();
                    if (unique != null) {
                        String key = unique.getKey();
                        Intrinsics.checkNotNullExpressionValue(key, "data.key");
                        // A row whose stored key is blank is left in the table.
                        if (!StringsKt.isBlank(key)) {
                            AbstractDaoSession session = AppState.daoSession;
                            Intrinsics.checkNotNull(session);
                            session.delete(unique);
                        }
                    }
                } catch (Exception e) {
                    Timber.Forest forest2 = Timber.Forest;

                    forest2.getClass();
                }
                ActivitySearchSuggestBinding activitySearchSuggestBinding3 = this.activity.binding;
                if (activitySearchSuggestBinding3 != null) {
                    // The view removal runs after the delete attempt, whether or not that attempt
                    // succeeded.
                    activitySearchSuggestBinding3.tagLastSearch.removeTag(position);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            }
        }
        // Reached only when the binding is null at the first check.
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
