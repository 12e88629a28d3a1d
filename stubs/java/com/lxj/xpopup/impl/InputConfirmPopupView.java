// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a centred dialog with a title, a text, an
// input field and cancel/confirm buttons; confirm reports the input.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public String inputContent;
    public OnCancelListener cancelListener;
    public OnInputConfirmListener inputConfirmListener;
    public EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected void addInnerContent(ViewGroup container) {
        Context context = getContext();
        int pad = ListRows.dp(context, 12);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        panel.addView(titleView);
        if (content != null && content.length() > 0) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            panel.addView(contentView);
        }
        editText = new EditText(context);
        editText.setHint(hint);
        if (inputContent != null) {
            editText.setText(inputContent);
        }
        panel.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputConfirmListener != null) {
                    inputConfirmListener.onConfirm(editText.getText().toString().trim());
                }
                // Dismisses after every confirm, even when popupInfo.autoDismiss is false, unlike
                // XPopup, whose input dialog dismisses after confirm only when autoDismiss is set.
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        panel.addView(buttons);
        container.addView(panel);
    }
}
