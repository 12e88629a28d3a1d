/*
 * A single-method callback that the popup calls with the chosen confirm path.
 */
package unnamed;

/** Hears which way a gift, sign-in or watch-ad popup was confirmed: 0 claim, 1 the text button, 2 watch an ad. */
public interface GetTypeListener {
    void onGetType(int type);
}
