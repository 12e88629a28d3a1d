/*
 * Binds comment rows in a list adapter: it shows the formatted creation time, loads the first
 * parsed image URL into a thumbnail with a click handler, and turns parsed link ranges into
 * clickable spans. TextParser's parse result drives the row. Its url list decides whether the
 * thumbnail shows, and its list of HeadParam entries decides whether spans are built or the plain
 * text is set. Only CommentItem entries are bound.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentAdapter(val listener: CommentListener?) : BaseCommentAdapter() {
    /**
     * Reassigned on each bind that has link ranges, so it holds only the text of the last such
     * row.
     */
    lateinit var mSpannableString: SpannableString
    override fun getLayoutId(): Int {
        return R.layout.item_play_comment_layout
    }

    override fun getItemType(): Int {
        return 2
    }

    override fun convert(holder: BaseViewHolder, item: CommentBase) {
        // Entries that are not CommentItem return early and leave the row's views as they were.
        if (item !is CommentItem) return
        val commentItem = item
        val time = holder.getView<TextView>(R.id.time)
        time.setText(DateFormatter.formatTime(DateFormatter.parseTime(commentItem.createTime)))
        val textView = holder.getView<TextView>(R.id.comment)
        val parse = TextParser.parse(commentItem.text, null)
        val img = holder.getView<ImageView>(R.id.img)
        val urls = parse.url
        // The thumbnail is shown only for a non-null, non-empty url list, and only the first URL
        // is loaded. Otherwise it is set to GONE so a recycled row does not keep an earlier image.
        if (urls != null) {
            if (urls.size > 0) {
                img.visibility = View.VISIBLE
                val requestOptions = RequestOptions()
                Glide.with(
                    context
                )
                    .applyDefaultRequestOptions(requestOptions.diskCacheStrategy(
                    lj0.a))
                    .load(urls[0])
                    .b()
                    .placeholder(R.mipmap.app_holder2)
                    .into(img)
                img.setOnClickListener(
                    ImageClickListener(
                        this, img, parse))
            } else {
                img.visibility = View.GONE
            }
        } else {
            img.visibility = View.GONE
        }
        val list = parse.list
        if (list != null) {
            if (list.size > 0) {
                mSpannableString = SpannableString(parse.text)
                // Each span runs from start for the title's length. For example, start 4 and title
                // "abc" cover characters 4 to 7, with the end exclusive.
                list.forEach { it: HeadParam ->
                    mSpannableString.setSpan(LinkSpan(it, this),
                        it.start,
                        it.start + it.title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textView.setText(mSpannableString, TextView.BufferType.SPANNABLE)
                textView.setLinksClickable(true)
                // Without LinkMovementMethod, taps on the text never reach the LinkSpan handlers.
                textView.movementMethod = LinkMovementMethod.getInstance()
                // Returning here keeps the assignment below from replacing the spanned text.
                return
            }
        }
        // Reached when the parse has no link ranges, null or empty.
        textView.text = parse.text
    }
}
