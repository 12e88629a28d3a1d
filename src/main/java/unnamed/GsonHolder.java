/*
 * Holds one default-configured Gson, created when the class loads and shared by all callers; none
 * of GsonBuilderWrapper's adapters apply to it.
 */
package unnamed;

import com.google.gson.Gson;

/** One shared Gson instance. */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
