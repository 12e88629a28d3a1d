package unnamed;

/** Posted on the EventBus when the user's account unlocks the full client (GP check verified). */
public final class VipActivatedEvent {
}
