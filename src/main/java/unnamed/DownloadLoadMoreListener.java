/*
 * Load-more callback for the DownloadPopup grid. Each trigger calls DownloadPopup.refreshData for
 * the popup given at construction; kind does not change what happens.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvador.framework.widget.DownloadPopup;

/** Load-more of the DownloadPopup grid: shows the next page of episodes. */
public final class DownloadLoadMoreListener implements OnLoadMoreListener {
    public final DownloadPopup popup;
    public final int kind;

    public DownloadLoadMoreListener(DownloadPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onLoadMore() {
        DownloadPopup.refreshData(popup);
    }
}
