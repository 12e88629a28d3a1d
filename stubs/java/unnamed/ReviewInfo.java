package unnamed;

import android.app.PendingIntent;

/** Stands in for Play's in-app review info: the intent that shows the review card, or a no-op one. */
public class ReviewInfo {
    private final PendingIntent pendingIntent;
    private final boolean noOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public boolean isNoOp() {
        return noOp;
    }
}
