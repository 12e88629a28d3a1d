/*
 * Static holder of the loader options; config stays null until init stores one, and each call to
 * init replaces it.
 */
package unnamed;

/** Holds the loader options set at start. */
public final class ImageLoader {
    public static ImageLoaderConfig config;

    private ImageLoader() {}

    public static void init(ImageLoaderConfig loaderConfig) {
        config = loaderConfig;
    }
}
