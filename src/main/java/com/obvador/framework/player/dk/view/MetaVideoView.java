/*
 * Subclasses DKPlayer's VideoView only to expose its protected fields: the player factory, the URL
 * and the resume position. Other screens use these accessors to read which core and source are in
 * use and to set where the next start begins.
 */
package com.obvador.framework.player.dk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video view: DKPlayer's VideoView that also tells which player core (factory) and
 * which URL it plays, and lets a screen set the position the next start resumes from.
 */
public class MetaVideoView extends VideoView {

    public MetaVideoView(Context context) {
        super(context);
    }

    public MetaVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The factory of the player core in use (set by setPlayerFactory or the global config). */
    public PlayerFactory<AbstractPlayer> getCurrentPlayerFactory() {
        return mPlayerFactory;
    }

    /** The URL last given to setUrl, or null. */
    public String getCurrentUrl() {
        return mUrl;
    }

    /**
     * The stored position is a long, and the cast keeps only its low 32 bits, so values above
     * Integer.MAX_VALUE ms (about 24.8 days) do not come back intact.
     */
    public int getMCurrentPosition() {
        return (int) mCurrentPosition;
    }

    /** Position (ms) the next start seeks to. */
    public void setMCurrentPosition(int position) {
        mCurrentPosition = position;
    }
}
