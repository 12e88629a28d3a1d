/*
 * A PopupWindow that reads the AppCompat PopupWindow styleable once at construction to apply
 * overlap-anchor and background settings. Showing and updating are left to the platform
 * implementation.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        // Overlap-anchor is changed only when the style defines index 2, so the platform default
        // stays otherwise.
        if (obtainStyledAttributes.hasValue(2)) {
            androidx.core.widget.PopupWindowCompat.setOverlapAnchor(this, obtainStyledAttributes.getBoolean(2, false));
        }
        Drawable drawable;
        int resourceId;
        // A non-zero resource id is resolved through AppCompatResources, so vector and themed
        // drawables load on older platforms. Without one the raw value is read, and an undefined
        // value gives null, leaving the window without a background.
        if (obtainStyledAttributes.hasValue(0) && (resourceId = obtainStyledAttributes.getResourceId(0, 0)) != 0) {
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
        } else {
            drawable = obtainStyledAttributes.getDrawable(0);
        }
        setBackgroundDrawable(drawable);
        // The TypedArray must be recycled after its last read and must not be used afterwards.
        obtainStyledAttributes.recycle();
    }
    /**
     * This override and the two below only delegate to PopupWindow.
     */
    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }
    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }
}
