/*
 * Deletes all history rows, then empties the fragment's in-memory list and redraws the strip.
 */
package unnamed;

import android.content.DialogInterface;

/** Confirm of the profile tab's clear-history dialog: deletes every history entry and empties the recent-videos strip. */
public final class ClearHistoryAction implements DialogInterface.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public ClearHistoryAction(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            DaoSession daoSession = AppState.daoSession;
            if (daoSession != null) {
                daoSession.getHistoryVideoDbDao().deleteAll();
            }
        } catch (Exception e) {
            // A failed delete is only logged; the strip is still emptied below, so it can show
            // nothing while the rows remain stored.
            timber.log.Timber.Forest.e(e);
        }
        // The list is cleared before the refresh, so the redraw finds no entries.
        fragment.lastVideos.clear();
        fragment.refreshLastVideos();
    }
}
