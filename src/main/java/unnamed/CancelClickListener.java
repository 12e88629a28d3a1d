/*
 * One class serves two roles. Built with an adapter and an item, it acts on a row's button. Built
 * through the (owner, which) constructor, both fields stay null, so a view click does nothing and
 * only the dialog role works. The dialog callback dismisses whatever dialog it is handed,
 * whichever constructor made the listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * A cancel action: on a DownloadAdapter row's cancel button it asks the adapter's ItemCallback to
 * confirm clearing the row's download; as a dialog button it closes the dialog.
 */
public final class CancelClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final DownloadAdapter adapter;
    private final DownloadItem item;

    public CancelClickListener(DownloadAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public CancelClickListener(Object owner, int which) {
        this.adapter = null;
        this.item = null;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            adapter.getCallback().showClearConfirmation(item);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
