package unnamed;

/**
 * Marks an object that owns entries in a ListenerRegistry; entries are matched to it by identity.
 */
public interface EntryOwner {
}
