package unnamed;

import xyz.doikki.videoplayer.player.VideoView;

/** Holds the video view that plays in the floating (picture-in-picture) window. */
public final class PipManager {

    private static PipManager instance;

    /** The view playing in the float window, or null when none is shown. */
    public VideoView videoView;

    private PipManager() {
    }

    public static synchronized PipManager getInstance() {
        if (instance == null) {
            instance = new PipManager();
        }
        return instance;
    }
}
