/*
 * Abstract source that reports whether it is ready and a numeric code.
 */
package unnamed;

public abstract class StatusSource {
   public abstract boolean isReady();

   public abstract int getCode();
}
