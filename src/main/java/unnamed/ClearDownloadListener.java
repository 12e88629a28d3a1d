/*
 * Deletes the download task and its file by the video's key on the thread that handled the click,
 * then asks the fragment to reload. The title is used only in the log line.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Confirm button of the clear-download dialog: deletes the item's download task and file, then
 * reloads the downloaded list.
 */
public final class ClearDownloadListener implements DialogInterface.OnClickListener {
    private final DownloadedVideoFragment fragment;
    private final DownloadItem item;
    private final String title;

    public ClearDownloadListener(DownloadedVideoFragment fragment, DownloadItem item, String title) {
        this.fragment = fragment;
        this.item = item;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The video's key picks which task and file are removed.
        GreenDaoHelperKt.deleteDownloadTaskAndFile(item.getVideo().getKey());
        timber.log.Timber.d("cleared %s", title);
        fragment.getData(true);
    }
}
