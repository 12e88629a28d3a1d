/*
 * Differs from PlaylistActionListener only in the last mergeVideo flag, which is true here. Both
 * reload the list through PlaylistActionListener.done when the merge reports back.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Merge and save" button of the downloaded video's options: merges the m3u8 playlist into one
 * file and copies it to shared storage.
 */
public final class PlaylistNeutralListener implements DialogInterface.OnClickListener {
    private final DownloadedVideoFragment fragment;
    private final DownloadItem item;

    public PlaylistNeutralListener(DownloadedVideoFragment fragment, DownloadItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * A second constructor for callers that also hold a which value; it builds the same listener.
     */
    public PlaylistNeutralListener(DownloadedVideoFragment fragment, DownloadItem item, int which) {
        this(fragment, item);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mergeVideo(item, PlaylistActionListener.done(fragment), true);
    }
}
