// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a full-height popup on the left, or on the
// right when popupInfo.popupPosition is Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Unlike XPopup, this stub has no slide-in or drag-to-close; the drawer simply appears.
 */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        boolean right = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                right ? Gravity.END : Gravity.START);
    }
}
