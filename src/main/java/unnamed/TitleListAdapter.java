/*
 * Binds each AppWebsite in the list to a row that shows its title and an indicator view. One flag,
 * fixed at construction, hides the indicator on every row.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * This class serves as an adapter for displaying titles and indicators.
 */
public final class TitleListAdapter extends BaseQuickAdapter {
    public final boolean hideIndicator;

    public TitleListAdapter(final List<AppWebsite> list, final boolean hideIndicator) {
        super(R.layout.setup_item_title, list);
        this.hideIndicator = hideIndicator;
    }

    @Override
    public final void convert(final BaseViewHolder holder, final Object obj) {
        final AppWebsite item = (AppWebsite) obj;
        ((TextView) holder.getView(R.id.titleTv)).setText(item.getTitle());
        // 8 is View.GONE and 0 is View.VISIBLE, so a hidden indicator takes no layout space.
        holder.getView(R.id.indicatorV).setVisibility( this.hideIndicator ? 8 : 0 );
    }
}
