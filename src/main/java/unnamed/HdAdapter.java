/*
 * Lists cast targets from a mixed Object list. Cling devices show their friendly name, any other
 * object shows its string form, and the row at selectedPosition is tinted.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.fourthline.cling.model.meta.Device;

/** The DLNA devices of the cast popup, by name; the chosen one is highlighted. */
public final class HdAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /** The chosen device, -1 for none. */
    public int selectedPosition = -1;

    public HdAdapter(List<Object> data) {
        super(R.layout.item_hd_device, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // A Device with null details falls back to String.valueOf as well.
        String name = item instanceof Device && ((Device<?, ?, ?>) item).getDetails() != null
                ? ((Device<?, ?, ?>) item).getDetails().getFriendlyName() : String.valueOf(item);
        TextView view = holder.getView(R.id.item_name);
        view.setText(name);
        // Colours are chosen only at bind time, so after selectedPosition changes, the old and the
        // new rows must be rebound before the highlight moves.
        view.setTextColor(ContextCompat.getColor(getContext(),
                getItemPosition(item) == selectedPosition ? R.color.colorOneValue : R.color.colorText));
    }
}
