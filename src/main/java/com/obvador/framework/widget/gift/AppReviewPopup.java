/*
 * Shows a centered rating dialog whose title is a random entry from the review_tips array. Star
 * changes go to a ReviewRatingListener built with this popup and the loading view, and a click on
 * the close text dismisses the dialog. The url and enabled values are only stored here and exposed
 * to callers.
 */
package com.obvador.framework.widget.gift;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Random;

import unnamed.ReviewRatingListener;
import unnamed.ScreenUtils;

public final class AppReviewPopup extends CenterPopupView implements NoDoubleClickListener {
    public static final int DEFAULT_VALUE = 0;

    public final String url;
    public final boolean enabled;

    public AppReviewPopup(Context context, String url, boolean enabled) {
        super(context);
        this.url = url;
        this.enabled = enabled;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Picks one entry uniformly, so a three-item array yields index 0, 1 or 2. The array must not
     * be empty, because Random.nextInt(0) throws IllegalArgumentException.
     */
    private final String getTips() {
        String[] list = getContext().getResources().getStringArray(R.array.review_tips);
        int number = new Random().nextInt(list.length);
        if (number >= list.length) {
            number = 0;
        }
        String tips = list[number];
        return tips;
    }

    /**
     * Runs after dialog_app_review is inflated, so each id looked up here must exist in that
     * layout. The title id comes from the banner library's R class.
     */
    @Override
    public final void onCreate() {
        TextView cancelView = (TextView) findViewById(R.id.close_tv);
        RatingBar ratingbar = (RatingBar) findViewById(R.id.app_rating_bar);
        View line = (View) findViewById(R.id.loading);

        TextView dialogTitle = (TextView) findViewById(com.youth.banner.R.id.title);
        dialogTitle.setText(this.getTips());

        cancelView.setOnClickListener(this);

        // The rating listener gets both this popup and the loading view, so it can act on either
        // of them after a rating change.
        ReviewRatingListener listener = new ReviewRatingListener(this, line);
        ratingbar.setOnRatingBarChangeListener(listener);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_review;
    }

    /**
     * Caps the width at 80% of the screen, truncated toward zero. A 1080 px screen gives 864, and
     * a 1081 px screen also gives 864 (864.8 truncated).
     */
    @Override
    public int getMaxWidth() {
        return (int) ((double) ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    /**
     * Both branches dismiss, so any non-null view closes the popup. A null view is ignored.
     */
    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            if (v.getId() == R.id.close_tv) {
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
