/*
 * A DialogInterface click handler that changes no dialog or view state; INSTANCE lets callers
 * share one object instead of making new ones.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class VideoOptionsCancelListener implements DialogInterface.OnClickListener {

    public static final VideoOptionsCancelListener INSTANCE = new VideoOptionsCancelListener();

    public VideoOptionsCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int state = DownloadedVideoFragment.DEFAULT_STATE;
    }
}
