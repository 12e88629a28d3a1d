/*
 * Keeps the end compound drawable in step with the text. The constructor picks and sizes the clear
 * icon once. After that, every text change shows the icon for non-empty text and removes it for
 * empty text, and onTouchEvent clears the text when a tap lifts over the icon's area.
 */
package com.obvador.framework.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button: the end drawable (set in the layout, or the system's remove
 * icon) shows while there is text, and a tap on it empties the field.
 */
public class ClearInputEditText extends AppCompatEditText implements TextWatcher {
    private Drawable clearDrawable;

    public ClearInputEditText(Context context) {
        this(context, null);
    }

    public ClearInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end one. It is kept as the icon and sized to a
        // square of the text size, for example 42 by 42 for 42 px text, because
        // setCompoundDrawablesRelative uses the drawable's own bounds.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            int size = (int) getTextSize();
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(this);
        // An empty field at start removes the icon right away, even one set in the layout.
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] d = getCompoundDrawablesRelative();
        Drawable end = length() > 0 ? clearDrawable : null;
        // The drawables are set again only when the end one changes, so other edits leave them
        // alone.
        if (d[2] != end) {
            setCompoundDrawablesRelative(d[0], d[1], end, d[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // LTR example: with a width of 600, end padding of 24 and a 42-wide icon, any lift
            // past x 534 counts as a tap on the button. In RTL the zone sits at the start instead.
            boolean onButton = rtl
                    ? x < getPaddingStart() + end.getBounds().width()
                    : x > getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onButton) {
                // Clearing fires afterTextChanged, which hides the icon. Returning true keeps the
                // lift from reaching the normal EditText handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearButton();
    }
}
