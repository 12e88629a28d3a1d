/*
 * Handles the actions on one item of a downloaded-video list for a DownloadedVideoFragment, using
 * the fragment's context and strings. Clear opens a confirmation dialog whose confirm button runs
 * a ClearDownloadListener. More opens an options dialog whose buttons depend on whether the
 * download URL is an .m3u8 playlist or a local file. Play starts DownloadPlayActivity with the
 * video's title, URL and optional cover. Clear uses requireContext, while more uses getContext and
 * shows nothing when the fragment is detached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.obvador.framework.activity.DownloadPlayActivity;

import java.io.File;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DownloadItemActionHandler
implements ItemCallback {
    public final DownloadedVideoFragment fragment;

    @Override
    public final void onClearClicked(Object object) {
        DownloadItem item = (DownloadItem) object;
        Intrinsics.checkNotNullParameter(item, "item");
        // For example, title "Movie" with index name "EP1" gives "Movie(EP1)"; the same string is
        // also handed to the clear listener.
        String title = item.getVideo().getTitle() + "(" + item.getVideo().getIndexName() + ")";
        String format = this.fragment.getString(R.string.clear_download_video_info);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.clear_download_video_info)");
        // Fills the localized template with a one-element argument array holding the composed
        // title.
        String message = StringFormats.format(new Object[]{title}, 1, format, "format(format, *args)");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        builder.setTitle(R.string.clear_download);
        AlertDialog.Builder params = builder;
        params.setMessage(message);
        params.setCancelable(true);
        DownloadedVideoFragment owner = this.fragment;
        // Confirming passes the fragment, item and composed title to ClearDownloadListener; cancel
        // uses a shared dismiss listener.
        builder.setPositiveButton(R.string.confirm, new ClearDownloadListener(owner, item, title));
        builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
        builder.show();
    }

    @Override
    public final void onMoreClicked(Object object) {
        DownloadItem downloadItem = (DownloadItem) object;
        Intrinsics.checkNotNullParameter(downloadItem, "item");
        Timber.Forest forest = Timber.Forest;
        // The URL read here is discarded and the logger is only null-checked, so nothing is
        // logged.
        downloadItem.getVideo().getDownloadUrl();
        Objects.requireNonNull(forest);
        DownloadedVideoFragment owner = this.fragment;
        int pageType = DownloadedVideoFragment.PAGE_TYPE;
        // When the fragment has no context the method returns silently without a dialog.
        Context context = owner.getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.video_options);
            builder.setCancelable(true);
            builder.setNegativeButton(R.string.cancel, VideoOptionsCancelListener.INSTANCE);
            String downloadUrl = downloadItem.getVideo().getDownloadUrl();
            Intrinsics.checkNotNullExpressionValue(downloadUrl, "item.video.downloadUrl");
            // Case-sensitive suffix test (ignoreCase false), so a URL ending in ".M3U8" takes the
            // file branch.
            if (StringsKt.endsWith(downloadUrl, ".m3u8", false)) {
                String message = owner.getString(R.string.video_playlist_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.copy_playlist, new PlaylistActionListener(owner, downloadItem));
                PlaylistNeutralListener neutralListener = new PlaylistNeutralListener(owner, downloadItem, 0);
                AlertDialog.Builder params = builder;
                params.setNeutralButton(R.string.copy_merge, neutralListener);
                builder.setNeutralButton(R.string.copy_merge, neutralListener);
            } else {
                // A non-playlist URL is treated as a local file path; if the file is absent, a
                // toast is shown instead of the dialog and the builder is dropped.
                if (!new File(downloadItem.getVideo().getDownloadUrl()).exists()) {
                    AppUtilities.showInfoToast(owner.getString(R.string.file_not_found));
                    return;
                }
                String message = owner.getString(R.string.video_save_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.copy_to_album, new FileActionListener(owner, downloadItem, 1));
            }
            builder.show();
        }
    }

    @Override
    public final void onPlayClicked(Object object) {
        DownloadItem downloadItem = (DownloadItem) object;
        // A non-DownloadItem argument fails at the cast with ClassCastException before the null
        // check.
        Intrinsics.checkNotNullParameter(downloadItem, "item");
        DownloadPlayActivity.Companion companion = DownloadPlayActivity.Companion;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String title = downloadItem.getVideo().getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "item.video.title");
        String downloadUrl = downloadItem.getVideo().getDownloadUrl();
        Intrinsics.checkNotNullExpressionValue(downloadUrl, "item.video.downloadUrl");
        String coverUrl = downloadItem.getVideo().getCoverUrl();
        Intent intent = new Intent(context, DownloadPlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", downloadUrl);
        // The cover extra is optional and added only when non-null, while title and URL were
        // already asserted non-null.
        if (coverUrl != null) {
            intent.putExtra("coverUrl", coverUrl);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onItemSelected(Object object) {
        // Selection does nothing beyond the cast and the non-null check.
        Intrinsics.checkNotNullParameter((DownloadItem) object, "item");
    }

    public DownloadItemActionHandler(DownloadedVideoFragment downloadedVideoFragment) {
        this.fragment = downloadedVideoFragment;
    }
}
