/*
 * Offers a 50-coin reward for watching ads, using the gift_get_popup layout. It has a fixed title
 * and a tip filled in from the max string passed by the caller. Only the ad button is visible. Its
 * click reports a get type to the GetTypeListener based on the type field. onCreate never sets
 * that field, so callers choose it through setGetType.
 */
package com.obvador.framework.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Arrays;

import unnamed.GetTypeListener;
import unnamed.ScreenUtils;

public final class WatchAdsPopup extends CenterPopupView implements NoDoubleClickListener {
    /**
     * Starts at 0 and changes only through setGetType, so by default the ad button reports 0.
     */
    public int type;

    /**
     * Kept as the caller's String and used only as the argument to the watch_ads_tips format.
     */
    public final String max;
    public final GetTypeListener listener;

    public WatchAdsPopup(Context context, String max, GetTypeListener listener) {
        super(context);
        this.max = max;
        this.listener = listener;
    }

    @Override
    public final void onCreate() {
        ImageView cancel = findViewById(R.id.close);
        ImageView typeimageview = findViewById(R.id.gift_iv);
        TextView coins = findViewById(R.id.gift_tv);
        TextView submitView = findViewById(R.id.adBtn);
        TextView cancelTextView = findViewById(R.id.shareBtn);
        TextView dialogTips = findViewById(R.id.msg);

        TextView dialogTitle = findViewById(com.youth.banner.R.id.title);
        dialogTitle.setText(getContext().getString(R.string.watch_ads_title));

        // getString fills the resource's placeholders with max. The result then goes through
        // String.format a second time with an empty argument array, and that second output is what
        // the tip shows.
        String format = getContext().getString(R.string.watch_ads_tips, this.max);
        String tips = String.format(format, Arrays.copyOf(new Object[0], 0));
        dialogTips.setText(tips);

        // The share button is hidden but still wired below. If it ever fires, it reports get type
        // 1.
        cancelTextView.setVisibility(View.GONE);

        typeimageview.setImageResource(R.drawable.ic_coin);
        // A fixed amount, not taken from max or any config.
        coins.setText(50 + " " + getContext().getString(R.string.coins));

        cancel.setOnClickListener(this);
        submitView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gift_get_popup;
    }

    @Override
    public int getMaxWidth() {
        // 80% of the screen width, truncated: 1080 px gives 864.
        return (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.close) {
                dismiss();
            } else if (id == R.id.adBtn) {
                // A null listener skips the report, but the popup still dismisses.
                if (this.listener != null) {
                    GetTypeListener typeListener = this.listener;
                    int getType;

                    // Type 0 reports 0. Any other value set through setGetType, for example 1,
                    // reports 2.
                    if (this.type == 0) {
                        getType = 0;
                    } else {
                        getType = 2;
                    }
                    typeListener.onGetType(getType);
                }

                dismiss();
            } else if (id == R.id.shareBtn) {
                if (this.listener != null) {
                    this.listener.onGetType(1);
                }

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

    public final void setGetType(int type) {
        this.type = type;
    }

    public final int getGetType() {
        return this.type;
    }

    public final String getMax() {
        return this.max;
    }

}
