/*
 * Shows a prompt on dialog_electricity whose title is a random tip from electricity_tips, animated
 * when the title view is an HTextView. The confirm button forwards its click to the caller's
 * NoDoubleClickListener and then closes. The close text sets the rated flag to false through
 * RateManager before closing.
 */
package com.obvador.framework.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.hanks.htextview.base.HTextView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Random;

import unnamed.RateManager;
import unnamed.ScreenUtils;

public final class ElectricityPopup extends CenterPopupView implements NoDoubleClickListener {
    /**
     * Receives the confirm button's view itself. It is called without a null check, so it must be
     * non-null whenever that button can be pressed.
     */
    public final NoDoubleClickListener listener;

    public ElectricityPopup(Context context, NoDoubleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public final NoDoubleClickListener getListener() {
        return this.listener;
    }

    /**
     * Uniform pick: four entries give an index from 0 to 3. An empty array makes nextInt throw.
     */
    private final String getTips() {
        String[] list = getContext().getResources().getStringArray(R.array.electricity_tips);
        int number = new Random().nextInt(list.length);
        if (number >= list.length) {
            number = 0;
        }
        String tips = list[number];
        return tips;
    }

    @Override
    public final void onCreate() {
        TextView cancelView = (TextView) findViewById(R.id.close_tv);
        TextView sureView = (TextView) findViewById(R.id.adBtn);

        // If the title view is not an HTextView, the cast throws ClassCastException and control
        // lands here, as does any exception from animateText. The fallback calls getTips again, so
        // it may show a different tip than the failed attempt picked.
        try {
            HTextView dialogTitle = (HTextView) findViewById(com.youth.banner.R.id.title);
            dialogTitle.animateText(this.getTips());
        } catch (Exception e) {
            TextView dialogTitle1 = (TextView) findViewById(com.youth.banner.R.id.title);
            dialogTitle1.setText(getTips());
        }

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_electricity;
    }

    @Override
    public int getMaxWidth() {
        return (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.close_tv) {
                // Sets the rated flag to false before dismissing, so declining here records the
                // state as not rated.
                RateManager.setRated(false);
                dismiss();
            } else if (id == R.id.adBtn) {
                // The caller's listener runs while the popup is still showing. The dismiss follows
                // after it returns.
                listener.onNoDoubleClick(v);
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
}
