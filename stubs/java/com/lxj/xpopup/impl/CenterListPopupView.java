// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a centred list to pick one entry from.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    public int checkedPosition = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected void addInnerContent(ViewGroup container) {
        container.addView(ListRows.build(this, title, data, iconIds, checkedPosition, Gravity.START, selectListener));
    }
}
