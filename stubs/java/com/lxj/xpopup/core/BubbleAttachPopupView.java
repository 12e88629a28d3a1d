// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): an attached popup drawn as a rounded bubble.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

public class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubble.setColor(Color.WHITE);
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }

    @Override
    protected void addInnerContent(ViewGroup container) {
        // This stub's bubble has no arrow toward the anchor, unlike XPopup's.
        container.setBackground(bubble);
        super.addInnerContent(container);
    }
}
