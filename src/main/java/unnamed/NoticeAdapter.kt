/*
 * Binds each MetaSystemNotice to item_sys_notice, and LoadMoreModule lets the list load further
 * pages.
 */
package unnamed

import cn.bingoogolapple.badgeview.BGABadgeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** List of system notices (item_sys_notice): title with an unread dot, body and create time. */
class NoticeAdapter(list: MutableList<MetaSystemNotice>?) :
    BaseQuickAdapter<MetaSystemNotice, BaseViewHolder>(R.layout.item_sys_notice, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MetaSystemNotice) {
        val title = holder.getView<BGABadgeTextView>(R.id.tvTitle)
        title.text = item.title ?: ""
        // Both branches are needed because rows are reused. isRead 0 means unread, and any other
        // value hides the dot.
        if (item.isRead == 0) title.showCirclePointBadge() else title.hiddenBadge()
        holder.setText(R.id.tvBody, item.content ?: "")
        val time = item.createTime
        // createTime is taken as epoch milliseconds shown in the device time zone, so 0 is
        // 1970-01-01 00:00 in UTC. A null time shows an empty text.
        holder.setText(R.id.tvTime, if (time == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time)))
    }
}
