package unnamed;

/** EventBus event (MessageCountEvent). */
public final class MessageCountEvent {
}
