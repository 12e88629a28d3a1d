/*
 * Pairs a type code with a Gson JsonArray, both set once in the constructor; there are no setters,
 * and a null data stays null.
 */
package unnamed;

import com.google.gson.JsonArray;

/** One entry of the remote config list: a type code and its data, applied by ConfigParser. */
public final class ConfigItem {
    private int type;
    private JsonArray data;

    public ConfigItem(int type, JsonArray data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public JsonArray getData() {
        return data;
    }
}
