package unnamed;

/** Posted on the EventBus when the user leaves the movie detail screen (home key, recents). */
public final class UserLeaveHintEvent {
}
