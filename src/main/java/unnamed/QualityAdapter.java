/*
 * List adapter built on BaseQuickAdapter, with load-more support, that shows media quality
 * entries, each with a download icon. It remembers one selected position and draws that row in
 * darker text. An optional QualityFilter chooses the download icon, and setSelectedIndex refreshes
 * both the old and the new row.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import kotlin.text.StringsKt;

public final class QualityAdapter extends BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    public int selectedIndex;

    public QualityFilter filter;

    public QualityAdapter(List<Media> items, QualityFilter filter) {
        super(R.layout.web_download_item, items);
        this.filter = filter;
        new ArrayList<Media>();
    }

    public final void setSelectedIndex(int index) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = index;
        // Redraws both rows, so the old one loses the highlight and the new one gains it; when
        // both indices are the same, that row is refreshed twice.
        this.notifyItemChanged(oldIndex);
        this.notifyItemChanged(this.selectedIndex);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Media item = (Media) obj;
        TextView titleView = (TextView)holder.getView(R.id.item_name);
        String title = item.getTitle();
        // A blank title, including one of only whitespace, shows as "HD".
        titleView.setText(StringsKt.isBlank(title) ? "HD" : title);

        // Highlight the selected quality entry
        if (this.getItemPosition(item) == this.selectedIndex) {
            TextView colorView = (TextView)holder.getView(R.id.item_name);
            Context context = this.getContext();
            colorView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.md_blue_grey_900));
        } else {
            TextView colorView = (TextView)holder.getView(R.id.item_name);
            Context context = this.getContext();
            colorView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.md_blue_grey_400));
        }

        ImageView iconView = (ImageView)holder.getView(R.id.downloadBtn);
        // Each bind sets a fresh listener for this item, so a recycled row never keeps an earlier
        // item's listener.
        iconView.setOnClickListener(new QualityClickListener(this, item, 0));
        QualityFilter currentFilter = filter;
        // With no filter, the icon keeps whatever image the layout or an earlier bind gave it.
        if (currentFilter != null) {
            if (currentFilter.matches(item)) {
                iconView.setImageResource(R.drawable.ic_download_start);
            } else {
                iconView.setImageResource(R.drawable.ic_download_normal);
            }
        }

    }

    @Override
    public final BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> listAdapter) {
        // Uses the default implementation from the LoadMoreModule interface.
        return com.chad.library.adapter.base.module.LoadMoreModule.super.addLoadMoreModule(listAdapter);
    }
}
