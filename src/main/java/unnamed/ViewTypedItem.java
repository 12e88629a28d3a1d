/*
 * Fixes the view type at 9 for every subclass, since getViewType is final.
 */
package unnamed;

public abstract class ViewTypedItem extends BaseHolder {
   @Override
   public final int getViewType() {
      return 9;
   }
}
