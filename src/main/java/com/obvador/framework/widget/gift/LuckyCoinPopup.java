/*
 * Shows a lucky-coin dialog on dialog_lucky_coin with a random title from lucky_coin_tips and a
 * reward line built from the GiftConfigEntity. The reward reads as VIP days when the gift type is
 * 1 and as coins otherwise. The confirm button forwards its click to the caller's
 * NoDoubleClickListener and closes. The close text and any other view only close.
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

import unnamed.GiftConfigEntity;
import unnamed.ScreenUtils;

public final class LuckyCoinPopup extends CenterPopupView implements NoDoubleClickListener {
    /**
     * Called without a null check when the confirm button is pressed, so it must be non-null.
     */
    public final NoDoubleClickListener listener;
    /**
     * Read only in onCreate, to pick the reward icon and build the amount text.
     */
    public final GiftConfigEntity giftConfig;

    public LuckyCoinPopup(Context context, GiftConfigEntity giftConfig, NoDoubleClickListener listener) {
        super(context);
        this.giftConfig = giftConfig;
        this.listener = listener;
    }

    public final NoDoubleClickListener getListener() {
        return this.listener;
    }

    /**
     * Uniform pick from lucky_coin_tips: five entries give an index from 0 to 4. An empty array
     * makes nextInt throw IllegalArgumentException.
     */
    private final String getTips() {
        String[] list = getContext().getResources().getStringArray(R.array.lucky_coin_tips);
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
        ImageView typeimageview = (ImageView) findViewById(R.id.gift_iv);
        TextView coins = (TextView) findViewById(R.id.gift_tv);

        TextView sureView = (TextView) findViewById(R.id.adBtn);

        TextView dialogTitle = (TextView) findViewById(com.youth.banner.R.id.title);
        dialogTitle.setText(this.getTips());

        // Listeners are attached before the reward line is filled in. If the gift lookup below
        // throws, the buttons are already wired.
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        // A null gift type counts as coins, and only exactly 1 selects VIP. getGift is unboxed and
        // must be non-null, so a gift of 30 with type 0 reads as "30 " plus the coins string.
        Integer giftType = this.giftConfig.getGiftType();
        if (giftType != null && giftType == 1) {
            typeimageview.setImageResource(R.drawable.gift_vip);

            StringBuilder builder = new StringBuilder();
            coins.setText(builder.append(this.giftConfig.getGift().longValue()).append(" ").append(getContext().getString(R.string.days)).append(" ").append(getContext().getString(R.string.vip_member)).toString());
        } else {
            typeimageview.setImageResource(R.drawable.ic_coin);

            StringBuilder builder = new StringBuilder();
            coins.setText(builder.append(this.giftConfig.getGift().longValue()).append(" ").append(getContext().getString(R.string.coins)).toString());
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lucky_coin;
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
            if (id == R.id.close_tv) {
                dismiss();
            } else if (id == R.id.adBtn) {
                // The listener receives this same view, so it can check the confirm button's id
                // itself. The dismiss runs after the listener returns.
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
