/*
 * Starts mergeVideo for the chosen item with the shared done callback and false as the last flag;
 * PlaylistNeutralListener reuses the same callback.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Save playlist" button of the downloaded video's options: merges the m3u8 playlist into one
 * file in the download folder.
 */
public final class PlaylistActionListener implements DialogInterface.OnClickListener {
    private final DownloadedVideoFragment fragment;
    private final DownloadItem item;

    public PlaylistActionListener(DownloadedVideoFragment fragment, DownloadItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    /** After a merge or copy: says so and reloads the downloaded list. */
    static CopyCallback done(DownloadedVideoFragment fragment) {
        return () -> {
            // The merge reports back later; a fragment removed by then would fail on getString, so
            // nothing is shown or reloaded.
            if (fragment.isAdded()) {
                FrameworkData.showInfoToast(fragment.getString(R.string.copy_success));
                fragment.getData(true);
            }
        };
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mergeVideo(item, PlaylistActionListener.done(fragment), false);
    }
}
