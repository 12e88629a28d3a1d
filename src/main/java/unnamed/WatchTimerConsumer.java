/*
 * RxJava consumer for a one-shot timer: each tick swaps a TiktokVideoInfoControlView's large movie
 * background for the small one, only if the view still shows the same video.
 */
package unnamed;

import android.view.View;

import com.obvador.framework.player.dk.view.TiktokVideoInfoControlView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Fires four seconds after a short video with a movie panel starts playing: if the view still shows
 * that video (videoId), the large movie background gives way to the small one.
 */
public final class WatchTimerConsumer<T> implements Consumer<T> {
    public final TiktokVideoInfoControlView view;
    public final String videoId;

    public WatchTimerConsumer(TiktokVideoInfoControlView view, String videoId) {
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public void accept(T tick) {
        // The timer runs on the computation scheduler; the views change on the main thread.
        view.post(() -> {
            Video video = view.videoInfo;
            // A view that now shows another video, or none, is left alone, since the timer may
            // fire after the view has moved on.
            if (video == null || !video.getId().equals(videoId)) {
                return;
            }
            view.movieBg.setVisibility(View.GONE);
            view.movieBgSmall.setVisibility(View.VISIBLE);
        });
    }
}
