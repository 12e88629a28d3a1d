package com.cydalio;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class VideoEndJsBridge extends Lambda implements Function0 {
    /**
     * Each VideoWebView registers its own bridge, which reports the end of a video to its player.
     */
    public final WebPlayer.VideoWebView view;

    public VideoEndJsBridge(WebPlayer.VideoWebView view) {
        super(0);
        this.view = view;
    }

    /**
     * JavaScript interface calls arrive off the UI thread, so the work is posted to the main
     * looper.
     */
    @JavascriptInterface
    public final void notifyVideoEnd() {
        (new Handler(Looper.getMainLooper())).post(() -> view.player.onCompletion(null));
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
