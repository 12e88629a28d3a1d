package unnamed;

/**
 * Thrown when something is used before its lifecycle has started.
 */
public final class LifecycleNotStartedException extends StateException {
   public LifecycleNotStartedException() {
      super("Lifecycle hasn't started!");
   }
}
