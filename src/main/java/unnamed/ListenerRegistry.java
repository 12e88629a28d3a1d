/*
 * Keeps registry entries in a list and looks them up by owner identity, not equals: findEntry
 * returns the first entry whose owner is the same object, or null, and cancelEntries cancels the
 * handle of every matching entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRegistry implements Iterable<RegistryEntry> {
    /** The app's analytics sinks (set by App.initModules). */
    public static java.util.List<EventListener> listeners;

    public final ArrayList items;

    public ListenerRegistry() {
        this.items = new ArrayList();
    }

    public final RegistryEntry findEntry(final EntryOwner owner) {
        for (final RegistryEntry entry : this) {
            if (entry.owner == owner) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Matches are gathered first and cancelled afterwards, so items is no longer being iterated
     * while cancel runs; returns false when nothing matched.
     */
    public final boolean cancelEntries(final EntryOwner owner) {
        final ArrayList<RegistryEntry> list = new ArrayList<RegistryEntry>();
        for (final RegistryEntry entry : this) {
            if (entry.owner == owner) {
                list.add(entry);
            }
        }
        if (list.isEmpty()) {
            return false;
        }
        final Iterator<RegistryEntry> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().handle.cancel();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
