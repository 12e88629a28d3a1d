package unnamed;

import android.content.Context;

/**
 * Supplies the app's player to the video view library.
 */
public final class VideoPlayerFactory extends BasePlayerFactory {

    @Override
    public final xyz.doikki.videoplayer.player.AbstractPlayer createPlayer(Context context) {
        return new AppVideoPlayer(context);
    }
}
