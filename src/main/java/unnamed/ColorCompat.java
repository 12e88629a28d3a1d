package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookup that goes through ContextCompat (the lock the callers name and the per-API getter).
 */
public final class ColorCompat {
    public static final Object LOCK = new Object();

    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return Impl.getColor(context, id);
    }

    /** The getter used on current API levels. */
    public static final class Impl {
        private Impl() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
