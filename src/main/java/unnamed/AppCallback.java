package unnamed;

/** A callback of the app, held by CallbackHolder. */
public interface AppCallback {
}
