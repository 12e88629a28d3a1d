/*
 * Immutable holder for a single AppCallback reference.
 */
package unnamed;

public final class CallbackHolder {

    public final AppCallback callback;

    public CallbackHolder(AppCallback callback) {
        this.callback = callback;
    }
}
