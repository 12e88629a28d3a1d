/*
 * Walks a map of keys to value collections and yields the keys. On remove it drops the whole entry
 * and lowers the owner's multimap totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
	public final MultimapKeySet owner;
	public final Iterator delegate;
	public Map.Entry currentEntry;

	public MapEntryIterator(MultimapKeySet owner, Iterator delegate) {
		super();
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public final boolean hasNext() {
		return this.delegate.hasNext();
	}

	@Override
	public final Object next() {
		this.currentEntry = (Map.Entry) this.delegate.next();
		return this.currentEntry.getKey();
	}

	@Override
	public final void remove() {
		StateChecks.checkState(this.currentEntry != null, "no calls to next() since the last call to remove()");
		Collection values = (Collection) this.currentEntry.getValue();
		this.delegate.remove();
		// The count is taken before clear, so the total drops by the entry's full size. For
		// example, 3 values take totalSize from 10 to 7.
		owner.multimap.totalSize -= values.size();
		values.clear();
		this.currentEntry = null;
	}
}
