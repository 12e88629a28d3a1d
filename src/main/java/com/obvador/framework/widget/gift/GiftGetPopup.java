/*
 * Shows a gift-claim dialog on gift_get_popup, built from a GiftItem and a GiftConfigEntity. The
 * tip is the item's title plus a suffix, and the reward is shown as either VIP days or coins.
 * onCreate resolves a get type from the config and ad availability, stores it in type, and uses it
 * to choose which of the two buttons appear. onNoDoubleClick reads the same field later to tell
 * the GetTypeListener how the gift is claimed: 0 or 2 from the ad button, 1 from the share button.
 */
package com.obvador.framework.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.AdManager;
import unnamed.GetTypeListener;
import unnamed.GiftConfigEntity;
import unnamed.GiftItem;
import unnamed.ScreenUtils;

public final class GiftGetPopup extends CenterPopupView implements NoDoubleClickListener {
    public final GiftItem weekGift;
    public final GiftConfigEntity giftConfig;
    public final GetTypeListener listener;
    /**
     * Assigned in onCreate, so a value set through setGetType before the popup is created is
     * overwritten. A later change alters only what the ad button reports, not which buttons are
     * visible.
     */
    public int type;

    public GiftGetPopup(Context context, GiftItem weekgift, GiftConfigEntity giftConfig, GetTypeListener listener) {
        super(context);
        this.weekGift = weekgift;
        this.giftConfig = giftConfig;
        this.listener = listener;
    }

    @Override
    public final void onCreate() {
        ImageView cancel = (ImageView) findViewById(R.id.close);
        ImageView typeimageview = (ImageView) findViewById(R.id.gift_iv);
        TextView coins = (TextView) findViewById(R.id.gift_tv);

        TextView submitView = (TextView) findViewById(R.id.adBtn);
        TextView cancelTextView = (TextView) findViewById(R.id.shareBtn);
        TextView dialogTips = (TextView) findViewById(R.id.msg);

        StringBuilder builder = new StringBuilder();
        builder.append(weekGift.getTitle()).append(getContext().getString(R.string.gift_tip_suffix));
        dialogTips.setText(builder.toString());

        // Only a gift type of exactly 1 means VIP; null or any other value falls back to coins.
        // The amount is unboxed, so getGift must be non-null. For example, a gift of 7 with type 1
        // reads as 7, the days string, then the vip_member string.
        Integer giftType = giftConfig.getGiftType();
        if (giftType != null && giftType == 1) {
            typeimageview.setImageResource(R.drawable.gift_vip);

            StringBuilder builder1 = new StringBuilder();
            coins.setText(builder1.append(giftConfig.getGift().longValue()).append(" ").append(getContext().getString(R.string.days)).append(" ").append(getContext().getString(R.string.vip_member)).toString());
        } else {
            typeimageview.setImageResource(R.drawable.ic_coin);

            StringBuilder builder2 = new StringBuilder();
            coins.setText(builder2.append(giftConfig.getGift().longValue()).append(" ").append(getContext().getString(R.string.coins)).toString());
        }

        // Ad availability overrides the config. With ads available, a configured 0 becomes 2;
        // without ads, a configured 2 becomes 0; 1 and other values pass through unchanged.
        // getGetType is unboxed and must be non-null.
        this.type = giftConfig.getGetType().intValue();
        if (AdManager.INSTANCE.isAvailable()) {
            if (this.type == 0) {
                this.type = 2;
            }
        } else {
            if (this.type == 2) {
                this.type = 0;
            }
        }

        // Type 2 shows only the ad button with its layout text, and 1 shows only the share button.
        // Type 0 shows the ad button relabelled get_it, and any other value, such as 3, shows both
        // buttons.
        if (this.type == 2) {
            submitView.setVisibility(View.VISIBLE);
            cancelTextView.setVisibility(View.GONE);
        } else if (this.type == 1) {
            submitView.setVisibility(View.GONE);
            cancelTextView.setVisibility(View.VISIBLE);
        } else if (this.type == 0) {
            submitView.setVisibility(View.VISIBLE);
            submitView.setText(getContext().getString(R.string.get_it));
            cancelTextView.setVisibility(View.GONE);
        } else {
            submitView.setVisibility(View.VISIBLE);
            cancelTextView.setVisibility(View.VISIBLE);
        }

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
        return (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.close) {
                dismiss();
            } else if (id == R.id.adBtn) {
                // The listener may be null; the popup still dismisses either way.
                if (this.listener != null) {
                    GetTypeListener typeListener = this.listener;
                    int getType;
                    // Only type 0 reports 0. Every other value reaching this button, including 3,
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
                    // The share button always reports get type 1, whatever type holds.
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
}
