/*
 * The row's type doubles as its view type, so getDefItemViewType, onCreateDefViewHolder and
 * convert all branch on the same value. Switch rows keep the item in step with the switch. Other
 * rows show the value text and run the item's click listener.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Rows of a settings popup: type 1 rows are a title and a switch, the others a title and a value
 * that run the row's click action.
 */
public final class SettingsAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {
    public final SettingChangeListener listener;

    public SettingsAdapter(SettingChangeListener listener) {
        super(R.layout.item_setting_normal);
        this.listener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every type other than 1 gets the normal layout; for example, types 0 and 2 both build
        // item_setting_normal.
        return getData().get(position).type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == 1 ? R.layout.item_setting_switch : R.layout.item_setting_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingItem item) {
        ((TextView) holder.getView(R.id.item_title)).setText(item.title);
        if (item.type == 1) {
            SwitchButton switchButton = holder.getView(R.id.switch_btn);
            // The listener is set after the state so binding does not fire it.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(item.checked);
            switchButton.setOnCheckedChangeListener((button, checked) -> {
                // Written back before the item's listener is called, so the next bind of this row
                // restores the state the user chose.
                item.checked = checked;
                if (item.onCheckedChangeListener != null) {
                    item.onCheckedChangeListener.onCheckedChanged(button, checked);
                }
            });
        } else {
            holder.setText(R.id.item_msg, item.value != null ? item.value : "");
            // Set on every bind, so a recycled row takes this item's listener, or loses it when
            // the item's listener is null.
            holder.itemView.setOnClickListener(item.clickListener);
        }
    }
}
