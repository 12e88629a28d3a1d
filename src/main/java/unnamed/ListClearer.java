package unnamed;

import java.util.List;

/**
 * Empties lists returned to the object pool.
 */
public final class ListClearer implements ObjectPool.Clearer {
   @Override
   public final void clear(Object list) {
      ((List)list).clear();
   }
}
