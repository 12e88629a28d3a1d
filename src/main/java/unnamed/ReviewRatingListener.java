/*
 * Acts only on rating changes the user makes. On each such change it hides the optional line view
 * and then branches on the star value. A high rating creates a Play ReviewManager and asks it for
 * a review flow; the completion is handed to ReviewFlowListener together with the manager, the
 * popup and the rating. A lower rating closes this popup and shows a feedback popup that carries
 * the rating.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obvador.framework.widget.AppFeedBackPopup;
import com.obvador.framework.widget.gift.AppReviewPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Rating of the app-review popup: four stars or more asks Play for the in-app review flow
 * (ReviewFlowListener launches it, or opens the store page when Play can't); a lower rating closes
 * the popup and opens the feedback popup (AppFeedBackPopup) with that rating.
 */
public final class ReviewRatingListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * The threshold is inclusive: 4.0 goes to Play, while 3.5 goes to feedback.
     */
    private static final float GOOD_RATING = 4f;

    private final AppReviewPopup popup;
    private final View line;

    public ReviewRatingListener(AppReviewPopup popup, View line) {
        this.popup = popup;
        this.line = line;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // RatingBar also fires this callback for setRating calls made in code, so a preset value
        // never starts either flow.
        if (!fromUser) {
            return;
        }
        // The line view may be null, in which case this step is skipped.
        if (line != null) {
            line.setVisibility(View.GONE);
        }
        if (rating >= GOOD_RATING) {
            ReviewManager manager = ReviewManagerFactory.create(popup.getContext());
            manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, popup, rating));
        } else {
            popup.dismiss();
            BasePopupView feedback = new AppFeedBackPopup(popup.getContext(), rating);
            // The feedback popup is built directly with its constructor, so its popupInfo is
            // assigned here before show is called.
            feedback.popupInfo = new PopupInfo();
            feedback.show();
        }
    }
}
