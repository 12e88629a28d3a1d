/*
 * Single-method callback, so a lambda can receive the chosen speed.
 */
package unnamed;

/** Told the playback speed picked in TiktokPlayerPopup. */
public interface SpeedChangeListener {
    void onSpeedChanged(float speed);
}
