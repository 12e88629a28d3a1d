/*
 * Builds an AppCompatEditText held to one line; the two shorter constructors pass the platform
 * edit-text style so it keeps the normal EditText look.
 */
package com.obvador.framework.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line input for a referral or redeem code.
 */
public class ReferInputEditText extends AppCompatEditText {
    public ReferInputEditText(Context context) {
        this(context, null);
    }

    public ReferInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ReferInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }
}
