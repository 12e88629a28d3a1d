/*
 * Unchecked IllegalStateException subtype that carries a fixed lifecycle-not-started message.
 */
package unnamed;

public final class LifecycleNotStartedException extends IllegalStateException {
   public LifecycleNotStartedException() {
      super("Lifecycle hasn't started!");
   }
}
