/*
 * Each type hook defaults to the next one down, ending at null, so a subclass overrides whichever
 * level it wants. Failures follow the same pattern: onFailure forwards to onError. Both success
 * and error handlers are empty by default.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Callback of a backend request: RequestHelper parses the envelope's data into getType() (or
 * getResponseType()/type(); none means the declared type) and calls onSuccess, or onFailure with
 * the server code and message (onFailure falls back to onError).
 */
public abstract class ApiCallback<T> {

    public Type getType() {
        return getResponseType();
    }

    public Type getResponseType() {
        return type();
    }

    public Type type() {
        return null;
    }

    public void onSuccess(T data) {
    }

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    public void onError(int code, String message) {
    }
}
