/*
 * InsetDrawable whose getPadding returns false and whose minimum width and height are both -1. A
 * view using it as its background therefore does not take the insets as padding or a minimum size.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class InsetCardDrawable extends InsetDrawable {
    public InsetCardDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }

    @Override
    public final boolean getPadding(Rect padding) {
        return false;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }
}
