/*
 * Item delegate that shows the item_text_placeholder layout for PlaceholderItem rows; convert only
 * checks its arguments for null and binds no data, so each row looks exactly as inflated.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewBinder extends ItemDelegate<PlaceholderItem> {
    @Override // unnamed.ItemDelegate
    public final int getLayoutId() {
        return R.layout.item_text_placeholder;
    }

    @Override // unnamed.ItemDelegate
    public final void convert(BaseViewHolder baseViewHolder, PlaceholderItem placeholderItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(placeholderItem, "data");
    }
}
