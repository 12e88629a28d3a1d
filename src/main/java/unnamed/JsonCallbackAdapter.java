/*
 * Completes a SettableListenableFuture from callbacks. A text message fails it with a
 * ResponseMessage, built without text when the message is null, and a JSON object becomes its
 * value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonCallback {
    public final SettableListenableFuture delegate;

    @Override
    public final void onMessageReceived(String message) {
        try {
            if (message == null) {
                delegate.setException(new ResponseMessage());
            } else {
                delegate.setException(new ResponseMessage(message));
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void onJsonReceived(JSONObject json) {
        try {
            // keeps the JSONException handler reachable for the compiler
            if (false) {
                throw (JSONException) null;
            }
            // An IllegalStateException from setting the value is ignored, and a JSONException
            // fails the future instead.
            delegate.setValue(json);
        } catch (IllegalStateException ignored) {
        } catch (JSONException e) {
            delegate.setException(e);
        }
    }

    public JsonCallbackAdapter(SettableListenableFuture settableListenableFuture) {
        this.delegate = settableListenableFuture;
    }
}
