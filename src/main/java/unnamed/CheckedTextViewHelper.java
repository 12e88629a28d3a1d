/*
 * Holds an optional tint list and tint mode for a CheckedTextView's check mark and applies them to
 * the view's drawable. The has- flags record which settings were given, so a tint can be applied
 * even when its value is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import androidx.core.graphics.drawable.DrawableCompat;

public final class CheckedTextViewHelper {
    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    public boolean hasCheckMarkTint = false;
    public boolean hasCheckMarkTintMode = false;
    public boolean dirty;
    public final CheckedTextView view;

    public final void applyCheckMarkTint() {
        // Does nothing when the view has no check mark or when neither flag is set.
        Drawable checkMarkDrawable = this.view.getCheckMarkDrawable();
        if (null != checkMarkDrawable) {
            if (this.hasCheckMarkTint || this.hasCheckMarkTintMode) {
                // mutate gives this view its own drawable state, so tinting does not alter other
                // views that share the same drawable resource.
                checkMarkDrawable = checkMarkDrawable.mutate();
                if (this.hasCheckMarkTint) {
                    DrawableCompat.setTintList(checkMarkDrawable, this.checkMarkTintList);
                }

                if (this.hasCheckMarkTintMode) {
                    DrawableCompat.setTintMode(checkMarkDrawable, this.checkMarkTintMode);
                }

                // Brings the drawable up to the view's current state, such as checked, so a
                // state-dependent tint shows the right color at once.
                if (checkMarkDrawable.isStateful()) {
                    checkMarkDrawable.setState(this.view.getDrawableState());
                }

                // Puts the mutated, tinted drawable back on the view so the view uses it.
                this.view.setCheckMarkDrawable(checkMarkDrawable);
            }
        }

    }

    public CheckedTextViewHelper(CheckedTextView view) {
        this.view = view;
    }
}
