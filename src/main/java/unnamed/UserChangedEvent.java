package unnamed;

/** Posted on the EventBus when the current user has been replaced. */
public final class UserChangedEvent {
}
