/*
 * One method, so a lambda can take over the play click.
 */
package unnamed;

/** Replaces the default play/pause toggle of the VOD control layer (MetaVodControlView). */
public interface PlayActionListener {
    void onPlayClick();
}
