/*
 * Forwards a video chosen in the search result popup to the movie detail screen. The screen is
 * started from the search activity through startMovieDetailWithDefaults, with the fixed arguments
 * 5 and 12.
 */
package com.obvador.framework.activity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingChangeListener;
import unnamed.Video;

public final class SmallVideoClickListener implements SettingChangeListener {
    public final SearchActivity activity;

    public SmallVideoClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.SettingChangeListener
    public void onVideoSelected(Video video) {
        Intrinsics.checkNotNullParameter(video, "video");
        MovieDetailActivity.MovieDetailCompanion companion = MovieDetailActivity.companionInstance;
        companion.startMovieDetailWithDefaults(this.activity, video, 5, 12);
    }
}
