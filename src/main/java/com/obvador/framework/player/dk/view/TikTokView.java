/*
 * Cover layer for a vertical short-video player. It swaps a thumbnail and a resume image by play
 * state, and shows a long error toast on state -1. Only onPlayStateChanged does anything; the
 * wrapper and the other callbacks are ignored.
 */
package com.obvador.framework.player.dk.view;

import com.obvador.framework.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import unnamed.AppUtilities;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Shown on state 0, and hidden on states 3 and 4.
     */
    public final ImageView coverImage;
    /**
     * Looked up by the resume id, and visible only after state 4.
     */
    public final ImageView overlayImage;

    public TikTokView(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.tiktok_player, this, true);
        coverImage = findViewById(R.id.thumb);
        overlayImage = findViewById(R.id.resume);
    }

    @Override
    public final void attach(ControlWrapper mediaPlayer) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onPlayerStateChanged(int screenMode) {

    }

    /**
     * State 3 hides both images, and state 4 hides the cover and shows the overlay. State 2
     * changes nothing visible, and any unlisted state leaves both images as they are.
     */
    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
                hashCode();
                coverImage.setVisibility(VISIBLE);
                break;
            case 2:
                hashCode();
                break;
            case 3:
                hashCode();
                coverImage.setVisibility(GONE);
                overlayImage.setVisibility(GONE);
                break;
            case 4:
                hashCode();
                coverImage.setVisibility(GONE);
                overlayImage.setVisibility(VISIBLE);
                break;
            case -1:
                hashCode();
                // The toast text comes from the video_error string resource.
                AppUtilities.showLongResourceToast(R.string.video_error);
                break;
        }
    }

    @Override
    public final void onVisibilityChanged(boolean fromStart, @Nullable Animation animation) {

    }

    @Override
    public final void onLockStateChanged(boolean isLock) {

    }

    @Override
    public final void setProgress(int duration, int position) {

    }
}
