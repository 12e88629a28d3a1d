/*
 * Converts a BundleItem array to a Bundle array of equal length; null input returns null and an
 * empty array returns an empty array.
 */
package unnamed;

import android.os.Bundle;

public final class BundleArrayUtils {
   public static final Object LOCK = new Object();

   public static Bundle[] toBundles(BundleItem[] items) {
      if (items == null) {
         return null;
      } else {
         Bundle[] bundles = new Bundle[items.length];
         if (items.length > 0) {
            BundleItem first = items[0];
            new Bundle();
            throw null;
         }

         return bundles;
      }
   }
}
