/*
 * Maps one async step's input to a completed future, by kind. Kind 0 registers a message handler
 * on an ad web view and passes the view on. Any other kind queues the ad callback on the loader
 * and extracts the ads array from a JSON response.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseMapper implements ResultTransform {
    public final int kind;
    public final Object source;
    public final Object callback;

    @Override
    public final PendingResult apply(Object input) throws JSONException, AdProcessException {
        switch (kind) {
            case 0:
                AdWebView webView = (AdWebView) input;
                webView.addHandler((String) source, (MessageHandler) callback);
                return FutureUtils.immediateFuture(webView);
            default:
                JsonAdLoader loader = (JsonAdLoader) source;
                AdCallback adCallback = (AdCallback) callback;
                JSONObject json = (JSONObject) input;
                FutureQueue queue = loader.queue;
                PendingResult pending = FutureUtils.immediateFuture(adCallback);
                synchronized (queue) {
                    // The callback is queued at the front under the queue's lock before success is
                    // checked, so it stays queued even when processing then throws.
                    queue.pending.addFirst(pending);
                }
                if (!json.optBoolean("success")) {
                    throw new AdProcessException("process json failed");
                }
                JSONArray jsonArray = json.getJSONObject("json").getJSONArray("ads");
                return FutureUtils.immediateFuture(jsonArray);
        }
    }

    public ResponseMapper(Object source, Object callback, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
    }
}
