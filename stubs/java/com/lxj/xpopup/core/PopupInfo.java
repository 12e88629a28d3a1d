// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    /**
     * Unlike XPopup, nothing here reads hasBlurBg, isMoveUpToKeyboard, enableDrag or
     * autoOpenSoftInput, so they have no effect.
     */
    public boolean hasBlurBg = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    /** Kept as the callers name it; has no effect on the layout here. */
    public boolean largeMode = false;
    public View atView;
    public PopupPosition popupPosition;
    public boolean isCenterHorizontal = false;
    public boolean isViewMode = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
}
