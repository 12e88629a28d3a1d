/*
 * Handles item actions for the list in a DownloadingTaskFragment. The view and hide callbacks only
 * check the item for null; one action asks for confirmation in a dialog, and another clears the
 * downloaded video in a coroutine on the fragment's scope.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemActions implements ItemCallback {
    public final DownloadingTaskFragment fragment;

    public DownloadItemActions(DownloadingTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemViewed(Object obj) {
        Intrinsics.checkNotNullParameter((DownloadItem) obj, "item");
    }

    @Override
    public final void onItemHidden(Object obj) {
        Intrinsics.checkNotNullParameter((DownloadItem) obj, "item");
    }

    /**
     * Formats the label as title[indexName], so Movie and 02 give Movie[02], and puts it into the
     * clear_download_video_info string. The dialog can be cancelled; its confirm button passes the
     * item and fragment to ConfirmClickListener, and its cancel button uses the shared OPTION_5
     * listener.
     */
    @Override
    public final void showClearConfirmation(Object obj) {
        DownloadItem downloadItem = (DownloadItem) obj;
        Intrinsics.checkNotNullParameter(downloadItem, "item");

        String formatTitle = downloadItem.getVideo().getTitle() + "[" + downloadItem.getVideo().getIndexName() + "]";

        String str = fragment.getString(R.string.clear_download_video_info);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.clear_download_video_info)");

        String message = FormatHelper.format(new Object[]{formatTitle}, 1, str, "format(format, *args)");

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.clear_download);

        AlertDialog.Builder alertParams = builder;
        alertParams.setMessage(message);
        alertParams.setCancelable(true);

        DownloadingTaskFragment fragment = this.fragment;
        ConfirmClickListener positiveListener = new ConfirmClickListener(downloadItem, fragment, 0);
        builder.setPositiveButton(R.string.confirm, positiveListener);
        builder.setNegativeButton(R.string.cancel, DialogClickListener.OPTION_5);
        builder.show();
    }

    /**
     * Shows the fragment's loading dialog first, then launches ClearDownloadCoroutine for the item
     * on the main dispatcher within the fragment's scope.
     */
    @Override
    public final void clearDownloadedVideo(Object obj) {
        DownloadItem downloadItem = (DownloadItem) obj;
        Intrinsics.checkNotNullParameter(downloadItem, "item");

        LazyLoadFragment.showLoadingDialog(fragment, null, false, 1, null);

        DownloadingTaskFragment fragment = this.fragment;

        CoroutineHelper.launch(CoroutineHelper.getScope(fragment), kotlinx.coroutines.Dispatchers.getMain(), new ClearDownloadCoroutine(downloadItem, fragment, null), 2);
    }
}
