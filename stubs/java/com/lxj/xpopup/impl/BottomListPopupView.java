// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a list at the bottom of the window to pick one entry from.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    public int checkedPosition = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent(ViewGroup container) {
        container.addView(ListRows.build(this, title, data, iconIds, checkedPosition, Gravity.CENTER_HORIZONTAL, selectListener));
    }
}
