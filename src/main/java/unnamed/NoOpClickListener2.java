package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class NoOpClickListener2 implements DialogInterface.OnClickListener {

    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    public NoOpClickListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int state = DownloadedVideoFragment.DEFAULT_STATE;
    }
}
