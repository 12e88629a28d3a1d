// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served by any registry): a flipper that cycles
// through its child views.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Nothing here builds messages or starts flipping, unlike the library's MarqueeView, which fills
 * and flips its text views from startWithList.
 */
public class MarqueeView<T> extends ViewFlipper {
    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
