package unnamed;

/**
 * Owner that also exposes a saved-state registry.
 */
public interface SavedStateOwner extends ComponentOwner {
   androidx.savedstate.a getSavedStateRegistry();
}
