/*
 * release clears only Glide's in-memory cache; with no FrameworkData.context it does nothing.
 */
package unnamed;

import com.bumptech.glide.Glide;

/** Frees the image memory cache when the main screen goes away. */
public final class ResourceCleaner {
    private ResourceCleaner() {}

    public static void release() {
        if (FrameworkData.context != null) {
            Glide.get(FrameworkData.context).clearMemory();
        }
    }
}
