// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): builds the rows shared by the list popups.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListRows {
    private ListRows() {
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A white panel: optional title, then one row per item; a tap reports the row and dismisses the popup. */
    static View build(final BasePopupView popup, CharSequence title, final String[] data, int[] iconIds,
                      int checkedPosition, int gravity, final OnSelectListener listener) {
        Context context = popup.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 12);
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setPadding(pad, pad, pad, pad);
            titleView.setGravity(Gravity.CENTER);
            panel.addView(titleView);
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL | gravity);
                row.setPadding(pad, pad, pad, pad);
                if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                    ImageView icon = new ImageView(context);
                    icon.setImageResource(iconIds[i]);
                    row.addView(icon, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
                }
                TextView text = new TextView(context);
                // In this stub the checked row is marked by appending a check mark to its text,
                // unlike XPopup's bottom and centre lists, which show a separate check view on
                // that row.
                text.setText(i == checkedPosition ? data[i] + "  \u2713" : data[i]);
                text.setTextSize(15);
                text.setPadding(pad / 2, 0, 0, 0);
                row.addView(text);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSelect(position, data[position]);
                        }
                        if (popup.popupInfo == null || !Boolean.FALSE.equals(popup.popupInfo.autoDismiss)) {
                            popup.dismiss();
                        }
                    }
                });
                rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        panel.addView(scroll);
        return panel;
    }
}
