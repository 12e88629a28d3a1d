/*
 * Supplies two pages, DownloadingTaskFragment then DownloadedVideoFragment, and their tab titles
 * in the same order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DownloadPagerAdapter extends BaseTabFragment {

    @Override
    public final Fragment getItem(int position) {
        // Any position other than 0 gives DownloadedVideoFragment, and each call builds a new
        // fragment.
        return position == 0 ? new DownloadingTaskFragment() : new DownloadedVideoFragment();
    }

    @Override
    public final List<String> getTitles() {
        // The index order must match getItem.
        String[] titles = new String[2];
        String downloading = this.getString(R.string.downing);
        Intrinsics.checkNotNullExpressionValue(downloading, "getString(R.string.downing)");
        titles[0] = downloading;
        String downloaded = this.getString(R.string.downloaded);
        Intrinsics.checkNotNullExpressionValue(downloaded, "getString(R.string.downloaded)");
        titles[1] = downloaded;
        return CollectionsKt.listOf(titles);
    }
}
