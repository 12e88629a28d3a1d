/*
 * Hands the video player library a new AndroidMediaPlayer for the given context on each
 * createPlayer call, so no player instance is ever reused.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public final class VideoPlayerFactory extends PlayerFactory<AbstractPlayer> {

    @Override
    public final xyz.doikki.videoplayer.player.AbstractPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
