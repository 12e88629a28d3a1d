/*
 * Live view of a CompactMap's values with no storage of its own. Size and clear go straight to the
 * map. Iteration walks the delegate map's values when delegateOrNull() returns one, and otherwise
 * uses a ValuesIterator over the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
   public final CompactMap map;

   public MapValuesView(CompactMap map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final Iterator iterator() {
      CompactMap owner = this.map;
      Map delegate = owner.delegateOrNull();
      return (Iterator)(delegate != null ? delegate.values().iterator() : new ValuesIterator(owner));
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
