/*
 * encrypt and decrypt ignore key and return value exactly as passed, so a round trip gives back
 * the input and null stays null.
 */
package unnamed;

/**
 * Stands in for the app's own cipher of stored secrets (the user password, keyed by the user
 * name). Its scheme is not part of this build: both directions pass the value through unchanged.
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    public static String encrypt(String key, String value) {
        return value;
    }

    public static String decrypt(String key, String value) {
        return value;
    }
}
