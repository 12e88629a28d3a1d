package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Play's review manager: no Play Store is here, so the request fails with
 * ReviewException(PLAY_STORE_NOT_FOUND) and the app falls back to the store page.
 */
public class ReviewManagerImpl implements ReviewManager {
    public static final int PLAY_STORE_NOT_FOUND = -1;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public ReviewTask requestReviewFlow() {
        TaskSource<ReviewInfo> source = new TaskSource<>();
        source.setException(new ReviewException(PLAY_STORE_NOT_FOUND));
        return source.getTask();
    }
}
