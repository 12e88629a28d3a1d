package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resolves resources for the theme setup. */
public final class ResourceLoader {
    public static final Object lock = new Object();
    public static final ColorResolver colorResolver = new ColorResolver();

    private ResourceLoader() {}

    public static final class ColorResolver {
        public int resolve(Context context, int colorRes) {
            synchronized (lock) {
                return ContextCompat.getColor(context, colorRes);
            }
        }
    }
}
