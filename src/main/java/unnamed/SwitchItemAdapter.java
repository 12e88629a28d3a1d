package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

/**
 * Lists setting rows, each a scrolling title and a switch.
 */
public final class SwitchItemAdapter extends ListAdapter {
    public SwitchItemAdapter(List<SettingItem> list) {
        super(2131493054, list);
        KotlinIntrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        SettingItem settingItem = (SettingItem) obj;
        KotlinIntrinsics.checkNotNullParameter(baseViewHolder, "holder");
        KotlinIntrinsics.checkNotNullParameter(settingItem, "item");
        ((TextView) baseViewHolder.getView(2131296736)).setText(settingItem.title);
        ((TextView) baseViewHolder.getView(2131296736)).setFocusable(true);
        ((TextView) baseViewHolder.getView(2131296736)).setFocusableInTouchMode(true);
        ((TextView) baseViewHolder.getView(2131296736)).setSingleLine(true);
        ((TextView) baseViewHolder.getView(2131296736)).setSelected(true);
        ((SwitchButton) baseViewHolder.getView(2131297228)).setChecked(settingItem.checked);
        // Without a listener the switch keeps whatever listener an earlier bind set, because views
        // are recycled.
        if (settingItem.onCheckedChangeListener != null) {
            ((SwitchButton) baseViewHolder.getView(2131297228)).setOnCheckedChangeListener(settingItem.onCheckedChangeListener);
        }
    }
}
