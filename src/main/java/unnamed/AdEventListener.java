/*
 * AdManager holds one implementation of this interface in its callback field.
 */
package unnamed;

/** Receives ad events the app acts on: a click (starts a no-ad window) and the first ready ad. */
public interface AdEventListener {
    void onAdClicked();

    void onAdReady();
}
