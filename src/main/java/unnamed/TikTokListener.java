/*
 * Callbacks from the player's controller and info layer to its host, such as TikTokFragment, which
 * implements all of them.
 */
package unnamed;

/**
 * Listener of the short-video player (TikTokController, TiktokVideoInfoControlView): the action
 * buttons, the ad button, long press and swiping to the next or previous video.
 */
public interface TikTokListener {
    /** action: 0 user, 1 like, 2 movie, 3 share, 4 add, 5 download. */
    void onAction(int action, Video video);

    /** The ad button of the info layer; adData is the ad shown there (AdInfo), or null. */
    void onAdClick(Object adData);

    void onLongPress();

    /**
     * Sent on swipes; the host keeps both next and last within its own list.
     */
    void next();

    void last();
}
