/*
 * Dialog button handler: it builds the output file name for the item and passes that name, the
 * item and the completion action from PlaylistActionListener.done to copyVideoWithPermission.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Save to gallery" button of the downloaded video's options: copies the file to shared storage
 * (asking for the storage permission when needed).
 */
public final class FileActionListener implements DialogInterface.OnClickListener {
    private final DownloadedVideoFragment fragment;
    private final DownloadItem item;

    public FileActionListener(DownloadedVideoFragment fragment, DownloadItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * The which argument is dropped, so both constructors give the same listener.
     */
    public FileActionListener(DownloadedVideoFragment fragment, DownloadItem item, int which) {
        this(fragment, item);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.copyVideoWithPermission(fragment.buildOutputFileName(item), item, PlaylistActionListener.done(fragment));
    }
}
