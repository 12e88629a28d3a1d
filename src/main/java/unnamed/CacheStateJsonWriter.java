/*
 * Adds the stored cache_state JSON object to an event JSONObject passed in as a plain Object; a
 * JSONException from put is logged rather than thrown.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStateJsonWriter implements BundleFiller {
    public final JSONObject cacheState;

    @Override
    public final void apply(Object obj) {
        JSONObject event = (JSONObject) obj;
        try {
            event.put("cache_state", this.cacheState);
        } catch (JSONException e) {
            Logger.error("Unable to get cache_state");
        }
    }

    public CacheStateJsonWriter(JSONObject cacheState) {
        this.cacheState = cacheState;
    }
}
