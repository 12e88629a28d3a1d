/*
 * Provides a default layout direction of 0 and, in a nested class, the platform's layout direction
 * for a locale.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtil {
    public static final int DEFAULT_DIRECTION;

    static {
        DEFAULT_DIRECTION = 0;
        new Locale("", "");
    }

    public static final class Api17 {
        public static int layoutDirection(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
