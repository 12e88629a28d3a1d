package com.obvador.framework.host;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's media player: Robolectric's, with the playback parameters (speed) that a device's player keeps.
 * Robolectric's has none, so a player that sets its speed once playback starts fails there.
 */
@Implements(MediaPlayer.class)
public class MediaEngine extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
