/*
 * Keeps the Application passed to register in a static field; getApplication returns null until
 * register runs, and a later call replaces it.
 */
package unnamed;

import android.app.Application;

/** Registers the application-wide components of the framework. */
public final class ComponentRegistrar {
    private static Application application;

    private ComponentRegistrar() {}

    public static void register(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
