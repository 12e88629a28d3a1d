package unnamed;

/** EventBus event (DialogShowEvent). */
public final class DialogShowEvent {
}
