/*
 * Reads the response as a JsonObject. It stores the code field in KeyValueStore only when the
 * field is present, not JSON null and not blank after trimming, but it saves the untrimmed string.
 * A failure only logs the status code and the message.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Result of the profile tab's referrer lookup: the code of the user who referred this device is
 * kept under "app_referrer", so the lookup stops once one is known.
 */
public final class ShowReferCoroutine extends ApiCallback<JsonObject> {

    @Override
    public final Type getType() {
        return JsonObject.class;
    }

    @Override
    public final void onSuccess(JsonObject record) {
        JsonElement code = record == null ? null : record.get("code");
        if (code != null && !code.isJsonNull() && !code.getAsString().trim().isEmpty()) {
            KeyValueStore.setStringValue("app_referrer", code.getAsString());
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        timber.log.Timber.Forest.d("referrer lookup failed %d %s", code, message);
    }
}
