/*
 * Every method has an empty default, so an implementation overrides only the actions its list
 * offers. An action it leaves alone does nothing.
 */
package unnamed;

/**
 * Actions on one row of the download lists (clear, more, play, select, shown/hidden) and a
 * plain per-item callback; an implementation overrides the ones its list offers.
 */
public interface ItemCallback<T> {
    default void onItem(T item) {
    }

    default void onClearClicked(T item) {
    }

    default void onMoreClicked(T item) {
    }

    default void onPlayClicked(T item) {
    }

    default void onItemSelected(T item) {
    }

    default void onItemViewed(T item) {
    }

    default void onItemHidden(T item) {
    }

    default void showClearConfirmation(T item) {
    }

    default void clearDownloadedVideo(T item) {
    }
}
