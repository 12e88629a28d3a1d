package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.obvador.framework.widget.gift.AppReviewPopup;

/**
 * Rating of the app-review popup: four stars or more opens the store page to review the app, a lower
 * rating just thanks the user; either way the popup closes.
 */
public final class ReviewRatingListener implements RatingBar.OnRatingBarChangeListener {
    private static final float GOOD_RATING = 4f;

    private final AppReviewPopup popup;
    private final View line;

    public ReviewRatingListener(AppReviewPopup popup, View line) {
        this.popup = popup;
        this.line = line;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (line != null) {
            line.setVisibility(View.GONE);
        }
        String url = popup.getUrl();
        if (rating >= GOOD_RATING && url != null && !url.isEmpty()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                popup.getContext().startActivity(intent);
            } catch (Exception e) {
                // no app can open the store page
            }
        }
        popup.dismiss();
    }
}
