/*
 * Selection callback that opens the movie detail screen from the search activity for the picked
 * video, passing 5 and 12.
 */
package com.obvador.framework.activity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingChangeListener;
import unnamed.Video;

public final class VideoSelectedCallback implements SettingChangeListener {
    public final SearchActivity activity;

    public VideoSelectedCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onVideoSelected(Video video2) {
        // A null video fails here with an exception, before any navigation happens.
        Intrinsics.checkNotNullParameter(video2, "video");
        MovieDetailActivity.MovieDetailCompanion companion = MovieDetailActivity.companionInstance;
        MovieDetailActivity.MovieDetailCompanion.startMovieDetailWithDefaults(this.activity, video2, 5, 12);
    }
}
