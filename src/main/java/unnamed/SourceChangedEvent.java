package unnamed;

/** Posted on the EventBus when the stored remote source list has changed. */
public final class SourceChangedEvent {
}
