/*
 * Dialog button handler whose caseId picks one of two actions: 0 merges a downloaded video, and
 * any other value removes a row from a list. The fragment and item fields are untyped, so their
 * runtime types must match the case or the casts throw. The index of the clicked button is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public final int caseId;
    public final LazyLoadFragment fragment;
    public final Object item;

    public DialogClickHandler2(LazyLoadFragment lazyLoadFragment, Object obj, int i) {
        this.caseId = i;
        this.fragment = lazyLoadFragment;
        this.item = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0: {
                DownloadedVideoFragment downloadedVideoFragment = (DownloadedVideoFragment) this.fragment;
                DownloadItem downloadItem = (DownloadItem) this.item;
                int i2 = DownloadedVideoFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(downloadedVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(downloadItem, "$item");
                // Starts the merge with a callback bound to the same fragment and item, passing
                // false as the last argument.
                downloadedVideoFragment.mergeVideo(downloadItem, new MergeCallback(downloadedVideoFragment, downloadItem), false);
                return;
            }
            default: {
                ListFragment listFragment = (ListFragment) this.fragment;
                BindingData bindingData = (BindingData) this.item;
                ListFragment.Companion companion = ListFragment.COMPANION;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingData, "$data");
                BaseQuickAdapter adapter = listFragment.mAdapter;
                // mAdapter is a late-initialized property; a click that arrives before it is set
                // throws an uninitialized-property exception and removes nothing.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                adapter.removeItem(bindingData);
                return;
            }
        }
    }
}
