// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a small list shown next to popupInfo.atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    /** Gravity of each row's content, e.g. Gravity.CENTER (17). */
    public int contentGravity = Gravity.CENTER;

    public AttachListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent(ViewGroup container) {
        // Rows here are laid out by ListRows and carry no check mark, since the checked position
        // passed is -1.
        container.addView(ListRows.build(this, null, data, iconIds, -1, contentGravity, selectListener));
    }
}
