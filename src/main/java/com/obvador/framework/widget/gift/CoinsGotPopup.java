/*
 * Shows a coins-received notice on the coins_got_popup layout. Both the close icon and the
 * see-detail text simply dismiss it, and nothing is reported back to the caller.
 */
package com.obvador.framework.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ScreenUtils;

public final class CoinsGotPopup extends CenterPopupView implements NoDoubleClickListener {
    @Override
    public int getImplLayoutId() {
        return R.layout.coins_got_popup;
    }

    @Override
    public int getMaxWidth() {
        // 80% of the screen width, truncated: 1440 px gives 1152.
        return (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onCreate() {
        ImageView cancel = findViewById(R.id.close);
        TextView textView = findViewById(R.id.seeDetail);
        TextView dialogTips = findViewById(R.id.coins_tip);

        // Passing null clears the tip, since TextView displays an empty string for null text.
        dialogTips.setText(null);

        cancel.setOnClickListener(this);
        textView.setOnClickListener(this);
    }

    /**
     * All three branches dismiss, so any non-null view closes the popup. A null view is ignored.
     */
    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.close) {
                dismiss();
            } else if (id == R.id.seeDetail) {
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.DefaultImpls.onClick(this, view);
    }

    public CoinsGotPopup(Context context) {
        super(context);
    }
}
