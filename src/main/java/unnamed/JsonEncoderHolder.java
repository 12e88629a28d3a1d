/*
 * A single Gson created when the class loads and held in a static final field; the private
 * constructor rules out instances.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The Gson instance the backend's Retrofit converters share.
 */
public final class JsonEncoderHolder {
    public static final Gson encoder = new Gson();

    private JsonEncoderHolder() {
    }
}
