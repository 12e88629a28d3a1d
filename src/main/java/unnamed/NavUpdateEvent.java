package unnamed;

/** EventBus event: the web navigation list was replaced by MetaNavUpdateWorker. */
public final class NavUpdateEvent {
    public NavUpdateEvent() {
    }
}
