/*
 * Binds VipEventEntity items into list_vip_rule rows. convert fills the title from AppState's
 * event title for the item, the value as text and the info view with the item's intro, and the
 * load-more footer is LoadMoreHelper's default.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LinkItemAdapter extends BaseQuickAdapter implements LoadMoreHelper {
    public LinkItemAdapter(List<VipEventEntity> list) {
        super(R.layout.list_vip_rule, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast throws ClassCastException if the adapter holds anything other than
        // VipEventEntity; null holder or item fails the checks below.
        VipEventEntity item = (VipEventEntity) o;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(AppState.instance.getEventTitle(item));
        ((TextView) baseViewHolder.getView(R.id.value)).setText(String.valueOf(item.getValue()));
        ((TextView) baseViewHolder.getView(R.id.info)).setText(item.getIntro());
    }

    @Override
    public final LoadMoreView getLoadMoreView(BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreHelper.Defaults.getDefaultLoadMoreView(adapter);
    }
}
