/*
 * Binds one adapter row that holds all the switch items. Each bind hides the row title, then gives
 * the inner list a new vertical layout manager and a new SwitchAdapter over the entity's items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;

import java.util.List;

/** Binds the switch rows of the profile tab: title, checked state and the item's change listener. */
public final class SettingSelectBinder extends ItemDelegate<SettingSelectItemEntity> {

    @Override
    public final void convert(BaseViewHolder holder, SettingSelectItemEntity data) {
        holder.setGone(R.id.item_title, true);
        RecyclerView list = holder.getView(R.id.item_list);
        list.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        list.setAdapter(new SwitchAdapter(data.items));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_setting_list_video;
    }

    /** One switch row per item. */
    static final class SwitchAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {
        /**
         * Uses the switch layout for every item, whatever the item's type value is.
         */
        SwitchAdapter(List<SettingItem> items) {
            super(R.layout.item_setting_switch, items);
        }

        @Override
        protected void convert(BaseViewHolder holder, SettingItem item) {
            holder.setText(R.id.item_title, item.title);
            SwitchButton button = holder.getView(R.id.switch_btn);
            // The listener is set after the state so that binding does not fire it.
            button.setOnCheckedChangeListener(null);
            // setCheckedImmediately shows the state without the switch animation, so a rebound row
            // appears settled at once. Toggles go straight to the item's own listener.
            button.setCheckedImmediately(item.checked);
            button.setOnCheckedChangeListener(item.onCheckedChangeListener);
        }
    }
}
