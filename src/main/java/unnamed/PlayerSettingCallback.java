/*
 * One method, so the popup's speed choice can be handled by a lambda.
 */
package unnamed;

/** Told which playback speed the user picked in PlayerSettingPopup. */
public interface PlayerSettingCallback {
    void onSpeedSelected(float speed);
}
