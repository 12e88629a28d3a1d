/*
 * Each bind resets the title, badge, both text lines and the click listener, so a recycled holder
 * never shows another item's values.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/**
 * Rows of SettingItems (the quick grid and the settings list of the profile tab). The title is the
 * part before '#', a version note after it goes to the message line; the red dot follows showDot
 * and a tap runs the item's click action.
 */
public final class GridItemAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {
    public GridItemAdapter(List<SettingItem> items) {
        super(R.layout.item_setting_normal, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingItem item) {
        String title = item.title == null ? "" : item.title;
        String note = item.value;
        // Only the first '#' splits the title, and its tail replaces item.value. For example,
        // "Cache#v2.1" shows title "Cache" and note "v2.1", while "A#b#c" gives "A" and "b#c".
        int mark = title.indexOf('#');
        if (mark >= 0) {
            note = title.substring(mark + 1);
            title = title.substring(0, mark);
        }
        BGABadgeTextView titleView = holder.getView(R.id.item_title);
        titleView.setText(title);
        if (item.showDot) {
            titleView.showCirclePointBadge();
        } else {
            titleView.hiddenBadge();
        }
        holder.setText(R.id.item_msg, note == null ? "" : note);
        // A null or empty note hides the message line; the text is set to "" first so the hidden
        // view holds no stale text.
        holder.setGone(R.id.item_msg, TextUtils.isEmpty(note));
        holder.setText(R.id.item_sp, item.desc == null ? "" : item.desc);
        holder.setGone(R.id.item_sp, TextUtils.isEmpty(item.desc));
        holder.itemView.setOnClickListener(item.clickListener);
        // setOnClickListener makes a view clickable even when given null, so this line turns
        // clickability back off for items without an action.
        holder.itemView.setClickable(item.clickListener != null);
    }
}
