/*
 * Binds each string to item_name and picks its colour by comparing the row's layout position with
 * selectedIndex.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A list of texts, one per row (item_name); the row at selectedIndex is highlighted. */
public final class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /** The chosen row, -1 for none. */
    public int selectedIndex = -1;

    public StringListAdapter(List<String> data) {
        // The rows use the item_hd_device layout, which must contain item_name.
        super(R.layout.item_hd_device, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView view = holder.getView(R.id.item_name);
        view.setText(item);
        // Setting selectedIndex does not redraw any rows; the colours change only when rows are
        // bound again.
        view.setTextColor(ContextCompat.getColor(getContext(),
                holder.getLayoutPosition() == selectedIndex ? R.color.colorOneValue : R.color.colorText));
    }
}
