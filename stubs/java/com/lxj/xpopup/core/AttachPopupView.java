// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup laid out next to popupInfo.atView,
// below it when there is room and above it otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo != null ? popupInfo.atView : null;
        if (anchor == null || popupContentView == null) {
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int w = popupContentView.getMeasuredWidth();
        int h = popupContentView.getMeasuredHeight();
        int x = at[0] - self[0];
        if (popupInfo.isCenterHorizontal) {
            x += (anchor.getWidth() - w) / 2;
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = at[1] - self[1] + anchor.getHeight();
        if (y + h > getHeight() && at[1] - self[1] - h >= 0) {
            y = at[1] - self[1] - h;
        }
        popupContentView.layout(x, y, x + w, y + h);
    }
}
