/*
 * Pool resetter that empties a List with clear() when the list is released back to its pool.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter {
   @Override
   public final void reset(Object list) {
      ((List)list).clear();
   }
}
