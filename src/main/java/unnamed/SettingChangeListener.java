/*
 * onChanged calls onVideoSelected and then onVideoClicked with the same video. Both default to
 * doing nothing, so overriding either one is enough.
 */
package unnamed;

/**
 * Told which video the user picked in a list popup. The popups call onChanged; each screen
 * overrides the form it needs (onVideoSelected or onVideoClicked), the other stays a no-op.
 */
public interface SettingChangeListener {
    default void onChanged(Video video) {
        onVideoSelected(video);
        onVideoClicked(video);
    }

    default void onVideoClicked(Video video) {
    }

    default void onVideoSelected(Video video) {
    }
}
