/*
 * Immutable pair of an EntryOwner and the Handle whose cancel undoes that registration; both
 * fields are final and set once.
 */
package unnamed;

/**
 * One registration in a ListenerRegistry: its owner and the handle that cancels it.
 */
public final class RegistryEntry {
    public final EntryOwner owner;
    public final Handle handle;

    public RegistryEntry(EntryOwner owner, Handle handle) {
        this.owner = owner;
        this.handle = handle;
    }

    /** Cancels the registration it belongs to. */
    public interface Handle {
        void cancel();
    }
}
