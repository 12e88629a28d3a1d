/*
 * Builds a sign-in reward dialog on the shared gift_get_popup layout. It shows a fixed title, a
 * random tip from sign_tips, a fixed 50-coin reward and a single claim button. Pressing the claim
 * button reports get type 0 to the GetTypeListener before the dialog closes. Every other click
 * only closes it.
 */
package com.obvador.framework.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Random;

import unnamed.GetTypeListener;
import unnamed.ScreenUtils;

public final class AppSignPopup extends CenterPopupView implements NoDoubleClickListener {
    /**
     * May be null, so onNoDoubleClick checks it before calling.
     */
    public final GetTypeListener listener;

    public AppSignPopup(Context context, GetTypeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onCreate() {
        ImageView cancelView = findViewById(R.id.close);
        ImageView typeimageview = findViewById(R.id.gift_iv);
        TextView coins = findViewById(R.id.gift_tv);
        TextView submitView = findViewById(R.id.adBtn);
        TextView cancelTextView = findViewById(R.id.shareBtn);
        TextView dialogTips = findViewById(R.id.msg);

        TextView dialogTitle = findViewById(com.youth.banner.R.id.title);
        dialogTitle.setText(getContext().getString(R.string.sign_get_coins));

        // The index runs from 0 to length-1, so a two-item sign_tips array gives 0 or 1. An empty
        // array makes nextInt throw IllegalArgumentException.
        Random r = new Random();
        String[] texts = getContext().getResources().getStringArray(R.array.sign_tips);
        int number = r.nextInt(texts.length);
        if (number >= texts.length) {
            number = 0;
        }

        dialogTips.setText(texts[number]);

        // The amount is fixed here rather than read from any config. It produces text such as "50
        // " followed by the coins string.
        coins.setText(50 + " " + getContext().getString(R.string.coins));
        typeimageview.setImageResource(R.drawable.ic_coin);

        // The claim button is relabelled with get_it, replacing whatever text the shared layout
        // gives it.
        submitView.setVisibility(View.VISIBLE);
        submitView.setText(getContext().getString(R.string.get_it));

        // The share button is hidden but still gets this popup as its click listener below. If it
        // ever fires, it falls to the default branch and only dismisses.
        cancelTextView.setVisibility(View.GONE);

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gift_get_popup;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 80% of screen width, truncated, so 720 px gives 576.
        return (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            // The claim button notifies the listener first and dismisses second. Close and any
            // other id only dismiss.
            switch (v.getId()) {
                case R.id.adBtn:
                    if (listener != null) {
                        listener.onGetType(0);
                    }
                    dismiss();
                    break;
                case R.id.close:
                    dismiss();
                    break;
                default:
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.DefaultImpls.onClick(this, view);
    }
}
