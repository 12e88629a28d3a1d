// Stand-in for HTextView (com.hanks.htextview, not served by any registry): a text view that fades new text in.
package com.hanks.htextview.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HTextView extends AppCompatTextView {
    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        setText(text);
        setAlpha(0f);
        animate().alpha(1f).setDuration(400).start();
    }
}
