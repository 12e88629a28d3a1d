/*
 * Glide options subclass whose equality accepts only other RequestOptions and otherwise defers to
 * the base comparison; hashCode stays consistent with it.
 */
package unnamed;

public final class RequestOptions extends com.bumptech.glide.request.BaseRequestOptions<RequestOptions> {
   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof RequestOptions)) {
         return false;
      } else {
         return super.equals(other);
      }
   }

   @Override
   public final int hashCode() {
      return super.hashCode();
   }
}
