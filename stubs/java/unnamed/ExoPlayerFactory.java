package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stands in for DKPlayer's ExoPlayer module (dkplayer-player-exo), which no registry serves: the player it creates is DKPlayer's
 * Android MediaPlayer engine.
 */
public class ExoPlayerFactory extends PlayerFactory<AbstractPlayer> {
    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
