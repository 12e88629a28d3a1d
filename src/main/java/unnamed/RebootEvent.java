package unnamed;

/** EventBus event (RebootEvent). */
public final class RebootEvent {
}
