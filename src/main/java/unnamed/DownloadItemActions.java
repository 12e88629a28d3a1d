package unnamed;

import androidx.appcompat.app.AlertController;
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

    @Override
    public final void showClearConfirmation(Object obj) {
        DownloadItem downloadItem = (DownloadItem) obj;
        Intrinsics.checkNotNullParameter(downloadItem, "item");

        String formatTitle = downloadItem.getVideo().getTitle() + "[" + downloadItem.getVideo().getIndexName() + "]";

        String str = fragment.getString(2131886221);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.clear_download_video_info)");

        String message = FormatHelper.format(new Object[]{formatTitle}, 1, str, "format(format, *args)");

        androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a(fragment.requireContext());
        builder.g(2131886220);

        AlertController.b alertParams = builder.a;
        alertParams.f = message;
        alertParams.m = true;

        DownloadingTaskFragment fragment = this.fragment;
        ConfirmClickListener positiveListener = new ConfirmClickListener(downloadItem, fragment, 0);
        builder.e(2131886255, positiveListener);
        builder.c(2131886194, DialogClickListener.OPTION_5);
        builder.h();
    }

    @Override
    public final void clearDownloadedVideo(Object obj) {
        DownloadItem downloadItem = (DownloadItem) obj;
        Intrinsics.checkNotNullParameter(downloadItem, "item");

        BaseBindingFragment2.showLoadingDialog(fragment, null, false, 1, null);

        DownloadingTaskFragment fragment = this.fragment;

        CoroutineHelper.launch(CoroutineHelper.getScope(fragment), MainDispatcher.DISPATCHER, new ClearDownloadCoroutine(downloadItem, fragment, null), 2);
    }
}
