/*
 * A contract that a morphing button implements, so shared animation code can read and set its
 * background, progress padding, bar width and colour, start and end corner radii and morphed size.
 * Extending Drawable.Callback lets the button serve as the callback of the drawables it animates.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A button that can morph into a spinning progress bar: its sizes, corners and bar settings. */
public interface ProgressButton extends Drawable.Callback {
    Context getContext();

    Drawable getBackground();

    void setBackground(Drawable background);

    /** The background drawable whose corners are animated. */
    Drawable getDrawableBackground();

    void setDrawableBackground(Drawable drawable);

    float getPaddingProgress();

    void setPaddingProgress(float padding);

    float getSpinningBarWidth();

    void setSpinningBarWidth(float width);

    int getSpinningBarColor();

    void setSpinningBarColor(int color);

    float getInitialCorner();

    void setInitialCorner(float corner);

    float getFinalCorner();

    void setFinalCorner(float corner);

    /** Width of the button once morphed. */
    int getFinalWidth();

    /** Height of the button once morphed. */
    int getFinalHeight();
}
