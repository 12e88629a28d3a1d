/*
 * Centered feedback dialog that shows a star rating and a text box. The rating is fixed when the
 * dialog is constructed and shown in the RatingBar in onCreate. Taps pass through a double-click
 * filter before onNoDoubleClick handles them. Saving records today's review action, sends the
 * rating and text through FeedbackReporter, shows a toast and dismisses the dialog.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.obvador.framework.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.AppState;
import unnamed.AppUtilities;
import unnamed.FeedbackReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenUtils;

public final class AppFeedBackPopup extends CenterPopupView implements NoDoubleClickListener {
    public final float rate;
    public EditText edtFeedBack;

    public AppFeedBackPopup(Context context, float rate) {
        super(context);
        this.rate = rate;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_app_feedback;
    }

    @Override
    public int getMaxWidth() {
        // Caps the dialog at 80% of the screen width; on a 1080px-wide screen that is 864px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    public final float getRate() {
        return rate;
    }

    @Override
    public final void onCreate() {
        Button btnSave = findViewById(R.id.btnSave);
        RatingBar mRating = findViewById(R.id.ratingBar);
        View view = this.findViewById(R.id.edtFeedBack);
        // Throws if the layout has no edtFeedBack view, instead of failing later on a null field.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtFeedBack)");
        edtFeedBack = (EditText) view;
        // Only the save button gets a listener here.
        btnSave.setOnClickListener(this);
        mRating.setRating(rate);
    }

    @Override
    public final void onClick(View v) {
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v);
    }

    @Override
    public final void onNoDoubleClick(View v) {
        if (v != null) {
            if (v.getId() == R.id.btnSave) {
                AppState.instance.markActionToday("app_review_dialog");
                // The value sent is the one given to the constructor. The RatingBar's current
                // rating is not read.
                float currentRate = this.rate;
                if (this.edtFeedBack != null) {
                    String content = this.edtFeedBack.getText().toString();
                    FeedbackReporter.submit(currentRate, content);
                    AppUtilities.showShortResourceToast(R.string.app_feedback_url_title_1);
                    this.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("edtFeedBack");
                    throw null;
                }
            } else {
                // Any other clicked view just closes the dialog without sending anything.
                this.dismiss();
            }
        }
    }
}
