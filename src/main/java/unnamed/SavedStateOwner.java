/*
 * Lifecycle owner that also exposes its SavedStateRegistry.
 */
package unnamed;

public interface SavedStateOwner extends androidx.lifecycle.LifecycleOwner {
   androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
