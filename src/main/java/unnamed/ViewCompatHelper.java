package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers: the views' property animators and accessibility settings. */
public final class ViewCompatHelper {
    public static final WeakHashMap<View, PropertyAnimator> animators = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static final class Api16 {
        private Api16() {
        }

        public static void setImportantForAccessibility(View view, int mode) {
            ViewCompat.setImportantForAccessibility(view, mode);
        }
    }
}
