package unnamed;

/** EventBus event (WebNavEvent). */
public final class WebNavEvent {
}
