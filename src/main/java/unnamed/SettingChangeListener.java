package unnamed;

/**
 * Told which video the user picked in a list popup. The popups call onChanged; each screen
 * overrides the form it needs (a Video2 pick goes to onVideoSelected, a Video pick to
 * onVideoClicked).
 */
public interface SettingChangeListener {
    default void onChanged(Video video) {
        onVideoClicked(video);
    }

    default void onChanged(Video2 video) {
        onVideoSelected(video);
    }

    default void onVideoClicked(Video video) {
    }

    default void onVideoSelected(Video2 video) {
    }
}
