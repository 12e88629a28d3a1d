/*
 * Static helpers for the icon buttons in a TextInputLayout: tinting, mapping scale types, minimum
 * size and click state. A state-dependent tint is reduced to one colour for the combined drawable
 * state of the layout and the button, so the icon follows the layout's state as well as its own.
 * The listener setters adjust focus and accessibility to match which listeners are present.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class TextInputIconUtils {
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode2) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // Mutating keeps the tint from changing a drawable that other views share.
            drawable = drawable.mutate();
            // A null or stateless list is applied as it is; a stateful list becomes the colour for
            // the merged state, or its default colour when no state matches.
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(drawable, colorStateList);
            } else {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergeDrawableStates(textInputLayout, checkableImageButton), colorStateList.getDefaultColor())));
            }
            if (mode2 != null) {
                DrawableCompat.setTintMode(drawable, mode2);
            }
        }
        // The drawable only needs reinstalling when mutate returned a different instance.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Codes not listed, including 4, negatives and anything above 6, map to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int n) {
        if (n == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (n == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (n == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (n == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        if (n == 5) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (n != 6) {
            return ImageView.ScaleType.CENTER;
        }
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    public static int[] mergeDrawableStates(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton) {
        int[] layoutState = textInputLayout.getDrawableState();
        int[] buttonState = checkableImageButton.getDrawableState();
        int n = layoutState.length;
        // Layout states come first and button states after them; for example, lengths 3 and 2 give
        // a 5-element array with the button states at indices 3 and 4.
        int[] merged = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
        System.arraycopy(buttonState, 0, merged, n, buttonState.length);
        return merged;
    }

    public static void applyStatefulTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Does nothing unless there is a drawable and a stateful colour list, and it never touches
        // the tint mode.
        if (!(checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful())) {
            int n = colorStateList.getColorForState(TextInputIconUtils.mergeDrawableStates(textInputLayout, checkableImageButton), colorStateList.getDefaultColor());
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(n));
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static void setIconEnabledState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListeners = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean focusable = false;
        int importance = 1;
        boolean hasLongClickListener;
        if (onLongClickListener != null) {
            hasLongClickListener = true;
        } else {
            hasLongClickListener = false;
        }
        // The icon is focusable if it has any click or long-click listener, clickable and
        // pressable only with click listeners, and long-clickable only with a long-click listener.
        if (hasClickListeners || hasLongClickListener) {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasClickListeners);
        checkableImageButton.setPressable(hasClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        // Values 1 and 2 are ViewCompat's yes and no importance, so an icon with no listeners is
        // hidden from accessibility services.
        ViewCompat.setImportantForAccessibility(checkableImageButton, !focusable ? 2 : importance);
    }

    public static void setIconMinSize(CheckableImageButton checkableImageButton, int n) {
        checkableImageButton.setMinimumWidth(n);
        checkableImageButton.setMinimumHeight(n);
    }

    public static void setIconClickListeners(CheckableImageButton checkableImageButton, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnClickListener(onClickListener);
        // The long-click listener is not installed here and is used only to work out the
        // interactive state.
        TextInputIconUtils.setIconEnabledState(checkableImageButton, onLongClickListener);
    }

    public static void setIconLongClickListener(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnLongClickListener(onLongClickListener);
        TextInputIconUtils.setIconEnabledState(checkableImageButton, onLongClickListener);
    }
}
