/*
 * Binds each SettingItem to a row holding a title and a switch: the title is set to one line, made
 * focusable and selected, then the switch shows the item's checked state and gets the item's own
 * listener.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SwitchItemAdapter extends BaseQuickAdapter {
    /**
     * The list must be non-null; it becomes the base adapter's data.
     */
    public SwitchItemAdapter(List<SettingItem> list) {
        super(R.layout.item_setting_switch, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    /**
     * Removing the listener before setChecked means restoring the saved state fires no callback;
     * an item whose listener is null leaves the switch with none.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        SettingItem settingItem = (SettingItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(settingItem, "item");
        ((TextView) baseViewHolder.getView(R.id.item_title)).setText(settingItem.title);
        ((TextView) baseViewHolder.getView(R.id.item_title)).setFocusable(true);
        ((TextView) baseViewHolder.getView(R.id.item_title)).setFocusableInTouchMode(true);
        ((TextView) baseViewHolder.getView(R.id.item_title)).setSingleLine(true);
        ((TextView) baseViewHolder.getView(R.id.item_title)).setSelected(true);
        ((SwitchButton) baseViewHolder.getView(R.id.switch_btn)).setOnCheckedChangeListener(null);
        ((SwitchButton) baseViewHolder.getView(R.id.switch_btn)).setChecked(settingItem.checked);
        // Views are recycled, so the listener from an earlier bind is cleared above before the
        // state is set.
        if (settingItem.onCheckedChangeListener != null) {
            ((SwitchButton) baseViewHolder.getView(R.id.switch_btn)).setOnCheckedChangeListener(settingItem.onCheckedChangeListener);
        }
    }
}
