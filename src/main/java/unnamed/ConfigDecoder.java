/*
 * decode returns its argument unchanged, so null stays null and any text reaches callers as given.
 */
package unnamed;

/**
 * Decoder of encoded config values. Its scheme is not part of this build: a value passes
 * through unchanged, so plain settings (e.g. a base URL) work as they are.
 */
public final class ConfigDecoder {
    private ConfigDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
