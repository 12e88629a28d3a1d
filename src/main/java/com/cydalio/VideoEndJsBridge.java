package com.cydalio;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class VideoEndJsBridge extends Lambda implements Function0 {
    /**
     * One shared instance is registered by every VideoWebView.
     */
    public static final VideoEndJsBridge instance = new VideoEndJsBridge();

    public VideoEndJsBridge() {
        super(0);
    }

    /**
     * JavaScript interface calls arrive off the UI thread, so the work is posted to the main
     * looper.
     */
    @JavascriptInterface
    private static final void invoke$notifyVideoEnd(WebPlayer.VideoWebView view) {
        (new Handler(Looper.getMainLooper())).post(() -> view.player.onCompletion(null));
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
