/*
 * Bubble popup attached to an anchor view that shows one line of text and closes when that text is
 * tapped, with repeated taps filtered through NoDoubleClickDispatcher.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvador.framework.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public final class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    public String text;

    public CustomBubbleAttachPopup(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_attach_bubble;
    }

    @Override
    public final void onCreate() {
        ((TextView) findViewById(R.id.tvText)).setText(text);
        ((TextView) findViewById(R.id.tvText)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public final void onClick(View v) {
                // The click goes to the dispatcher, and the dismiss itself is in onNoDoubleClick.
                NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v);
            }

            @Override
            public final void onNoDoubleClick(View v) {
                CustomBubbleAttachPopup.this.dismiss();
            }
        });
    }
}
