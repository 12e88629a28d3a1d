/*
 * Shadows MediaPlayer so a set speed is kept and returned, and so repeated position reads at one
 * unchanged instant creep forward.
 */
package com.obvador.framework.host;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's media player: Robolectric's, with the playback parameters (speed) that a device's player keeps.
 * Robolectric's has none, so a player that sets its speed once playback starts fails there.
 * On a device the clock moves on between two reads of a playing position; the host's stands still within one
 * pass of the looper, so at a speed other than 1 a read at the same instant and position is a millisecond on
 * (a progress loop that waits (1000 - position % 1000) / speed ms would otherwise wait 0 ms forever).
 */
@Implements(MediaPlayer.class)
public class MediaEngine extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);
    private long readAt = -1;
    private int lastRead;
    private int readsSince;

    @Implementation
    protected int getCurrentPosition() {
        int position = super.getCurrentPosition();
        long now = SystemClock.uptimeMillis();
        // For example, at speed 2 while playing, three reads at uptime 500 that all find position
        // 1200 return 1200, 1201 and 1202. A change in time or position, speed 1, or a stopped
        // player resets the offset to 0.
        boolean standing = params.getSpeed() != 1f && isReallyPlaying() && now == readAt && position == lastRead;
        readsSince = standing ? readsSince + 1 : 0;
        readAt = now;
        lastRead = position;
        return position + readsSince;
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
