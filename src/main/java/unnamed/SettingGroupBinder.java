/*
 * Each bind hides the row title, then gives the inner list a new vertical layout manager and a new
 * GridItemAdapter over the group's items. It uses the same layout as SettingSelectBinder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;

/** Binds the settings group of the profile tab: a vertical list of its SettingItems. */
public final class SettingGroupBinder extends ItemDelegate<SettingGroup> {

    @Override
    public final void convert(BaseViewHolder holder, SettingGroup data) {
        holder.setGone(R.id.item_title, true);
        RecyclerView list = holder.getView(R.id.item_list);
        list.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        list.setAdapter(new GridItemAdapter(data.items));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_setting_list_video;
    }
}
