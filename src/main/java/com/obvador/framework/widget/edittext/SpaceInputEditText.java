/*
 * Rewrites its own text after every edit, so the characters, with spaces removed, are grouped as
 * three, four and then the rest. getTextWithoutSpace strips the spaces again when the text is
 * read.
 */
package com.obvador.framework.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number input shown in groups ("138 1234 5678"); getTextWithoutSpace() gives the digits
 * without the spaces.
 */
public class SpaceInputEditText extends AppCompatEditText implements TextWatcher {
    private boolean formatting;

    public SpaceInputEditText(Context context) {
        this(context, null);
    }

    public SpaceInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SpaceInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
    }

    public String getTextWithoutSpace() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Regroups the digits as 3-4-4 after every edit. */
    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires this method again; the flag makes that nested call return at
        // once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go only before index 3 and index 7: "13812345678" becomes "138 1234 5678",
            // and a twelfth character joins the last group.
            if (i == 3 || i == 7) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Text already in that form is left alone, so no replace, and no second pass, happens when
        // nothing changes.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
    }
}
