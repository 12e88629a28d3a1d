/*
 * Empty singleton: the private constructor allows only INSTANCE, and it holds no state.
 */
package unnamed;

/** The app's settings component; its values live in KeyValueStore. */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }
}
