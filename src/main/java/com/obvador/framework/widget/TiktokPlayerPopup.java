/*
 * A bottom sheet offering four playback speeds: 0.5x, 1x, 1.5x and 2x. onCreate highlights the
 * button whose value equals the current speed and makes the popup the click listener of all four
 * buttons. Clicks pass through the one-second throttle of NoDoubleClickListener and then reach
 * onNoDoubleClick, which reports the chosen value to speedListener and dismisses.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import com.obvador.framework.R;
import java.util.ArrayList;

import unnamed.ScreenUtils;
import unnamed.SpeedChangeListener;
import kotlin.collections.CollectionsKt;

public final class TiktokPlayerPopup extends BottomPopupView implements NoDoubleClickListener {
    public TextView speed1View;
    public TextView speed2View;
    public TextView speed3View;
    public TextView speed4View;
    /**
     * This is read only in onCreate, so the three-argument constructor must set it before the
     * popup is built.
     */
    public float speed = 1.0F;
    public SpeedChangeListener speedListener;
    /**
     * Button order matches list order: speed_1 is index 0, and so on up to speed_4 at index 3.
     */
    public final ArrayList speedOptions = (ArrayList) CollectionsKt.arrayListOf(new Float[]{0.5F, 1.0F, 1.5F, 2.0F});

    public TiktokPlayerPopup(Context ctx) {
        super(ctx);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.tiktok_bottom_popup;
    }

    @Override
    public int getMaxHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
    }

    @Override
    public int getPopupHeight() {
        // The sheet opens at half the screen height but may grow to 70%.
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.5F);
    }

    @Override
    public final void onCreate() {
        this.speed1View = (TextView) this.findViewById(R.id.speed_1);
        this.speed2View = (TextView) this.findViewById(R.id.speed_2);
        this.speed3View = (TextView) this.findViewById(R.id.speed_3);
        this.speed4View = (TextView) this.findViewById(R.id.speed_4);
        // indexOf compares boxed Floats for exact equality. A speed not in the list, such as 1.25,
        // falls back to index 1 and highlights the 1x button.
        int indexOf = this.speedOptions.indexOf(this.speed);
        if (indexOf < 0) {
            indexOf = 1;
        }

        // Highlights the button of the current speed.
        switch (indexOf) {
            case 0:
                this.speed1View.setTextColor(this.getResources().getColor(R.color.theme_color_primary, null));
                this.speed1View.setBackgroundResource(R.drawable.speed_selected_bg);
                break;
            case 1:
                this.speed2View.setTextColor(this.getResources().getColor(R.color.theme_color_primary, null));
                this.speed2View.setBackgroundResource(R.drawable.speed_selected_bg);
                break;
            case 2:
                this.speed3View.setTextColor(this.getResources().getColor(R.color.theme_color_primary, null));
                this.speed3View.setBackgroundResource(R.drawable.speed_selected_bg);
                break;
            case 3:
                this.speed4View.setTextColor(this.getResources().getColor(R.color.theme_color_primary, null));
                this.speed4View.setBackgroundResource(R.drawable.speed_selected_bg);
        }

        this.speed1View.setOnClickListener(this);
        this.speed2View.setOnClickListener(this);
        this.speed3View.setOnClickListener(this);
        this.speed4View.setOnClickListener(this);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Any click dismisses the popup, including one on a view other than the four buttons. The
        // listener is told only for the four buttons and is skipped when it is null.
        if (v != null) {
            int viewId = v.getId();
            if (viewId == R.id.speed_1) {
                if (speedListener != null) {
                    speedListener.onSpeedChanged(((Number) this.speedOptions.get(0)).floatValue());
                }

                dismiss();
            } else if (viewId == R.id.speed_2) {
                if (speedListener != null) {
                    speedListener.onSpeedChanged(((Number) this.speedOptions.get(1)).floatValue());
                }

                dismiss();
            } else if (viewId == R.id.speed_3) {
                if (speedListener != null) {
                    speedListener.onSpeedChanged(((Number) this.speedOptions.get(2)).floatValue());
                }

                dismiss();
            } else if (viewId == R.id.speed_4) {
                if (speedListener != null) {
                    speedListener.onSpeedChanged(((Number) this.speedOptions.get(3)).floatValue());
                }

                dismiss();
            } else {
                dismiss();
            }
        }
    }

    public TiktokPlayerPopup(Context context,
                             float speed,
                             SpeedChangeListener listener) {
        this(context);
        this.speed = speed;
        this.speedListener = listener;
    }

    /**
     * The time of the last accepted click is kept in the view's tag. A second click exactly 1000
     * ms later is dropped, while one at 1001 ms goes through.
     */
    @Override
    public final void onClick(View v) {
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v);
    }
}
