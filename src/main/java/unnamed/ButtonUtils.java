/*
 * Locates the GradientDrawable inside a button background and wraps it in a target that an
 * ObjectAnimator can drive by the cornerRadius property name. findGradient descends through
 * containers, wrappers and layers. The target remembers the animated value and applies it to the
 * gradient when there is one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/** Helpers of the progress buttons: font set-up and the corner-radius target of any background. */
public final class ButtonUtils {
    private ButtonUtils() {
    }

    /** The app ships no button font, so the button keeps the typeface of its text appearance. */
    public static void applyFont(Context context, ProgressButton button) {
    }

    /** An object whose cornerRadius property an ObjectAnimator can drive for this background. */
    public static CornerRadiusTarget cornerRadiusTarget(Drawable drawable) {
        return new CornerRadiusTarget(findGradient(drawable));
    }

    /**
     * Depth-first: a container is followed through its current child, such as the active state of
     * a StateListDrawable, and a layer list returns the first layer holding a gradient; null when
     * none is found.
     */
    private static GradientDrawable findGradient(Drawable drawable) {
        if (drawable instanceof GradientDrawable) {
            return (GradientDrawable) drawable;
        }
        if (drawable instanceof DrawableContainer) {
            return findGradient(drawable.getCurrent());
        }
        if (drawable instanceof DrawableWrapper) {
            return findGradient(((DrawableWrapper) drawable).getDrawable());
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                GradientDrawable found = findGradient(layers.getDrawable(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the corner radius of the gradient inside a background; a background without one keeps its shape. */
    public static final class CornerRadiusTarget {
        private final GradientDrawable gradient;
        /**
         * Kept even without a gradient so the animator's getter returns the last set value; it
         * starts at 0, not at the gradient's own radius.
         */
        private float cornerRadius;

        CornerRadiusTarget(GradientDrawable gradient) {
            this.gradient = gradient;
        }

        public float getCornerRadius() {
            return cornerRadius;
        }

        public void setCornerRadius(float radius) {
            cornerRadius = radius;
            if (gradient != null) {
                gradient.setCornerRadius(radius);
            }
        }
    }
}
