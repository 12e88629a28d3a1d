/*
 * Binds a Video to a row of item_video_list: the first cover image loaded with Glide, a VIP badge,
 * season and source tags, the source name on a slanted label, the title and a joined tag line.
 * Each optional view is shown or set GONE on every bind, since recycled rows keep whatever state
 * the previous item left.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import com.just.agentweb.R

class VideoListAdapter2(data: List<Video>) : ListAdapter<Video, BaseViewHolder>(R.layout.item_video_list,data), LoadMoreHelper {

    override fun convert(helper: BaseViewHolder, item: Video) {
        // Cancel any pending load and blank the image first, so a recycled row never shows the
        // prior item's cover, including when this item has none.
        com.bumptech.glide.Glide.with(this.context).clear(helper.getView<ImageView>(R.id.cover_iv))
        helper.getView<ImageView>(R.id.cover_iv).setImageDrawable(null)
        if(item.cover != null && !item.cover!!.isEmpty()){
            // Only the first cover is used, and URLs listed in noShowPicUrls are skipped, leaving
            // the image blank.
            if (!AppState.instance.noShowPicUrls.contains(item.cover!!.get(0))) {
                val context = this.context
                val request = com.bumptech.glide.Glide.with(context)
                request.applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))

                val build: com.bumptech.glide.RequestBuilder<Drawable> =
                    (request.load(item.cover!!.get(0)).centerCrop() as com.bumptech.glide.RequestBuilder<Drawable>).placeholder(R.drawable.empty_movie) as com.bumptech.glide.RequestBuilder<Drawable>
                build.into(helper.getView<ImageView>(R.id.cover_iv))
            }
        }
        if (item.vip > 0) {
            helper.getView<View>(R.id.vipFlag).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.vipFlag).visibility = View.GONE
        }

        if (!item.season.isBlank()) {
            helper.getView<TextView>(R.id.playIndex).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.playIndex).text = item.season
        } else {
            helper.getView<TextView>(R.id.playIndex).visibility = View.GONE
        }

        if (!item.sourceName.isBlank()){
            helper.getView<TextView>(R.id.tvTag_from).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvTag_from).text = item.sourceName
        }else{
            helper.getView<TextView>(R.id.tvTag_from).visibility = View.GONE
        }

        helper.getView<SlantedTextView>(R.id.radio)
            .setText(AppState.instance.getSourceName(item!!.source))

        helper.getView<TextView>(com.youth.banner.R.id.title).setText(item!!.title)

        if (!item.tags!!.isEmpty()) {
            var tag = " "
            for (v in item.tags!!) {
                // Each tag is removed before being appended, so repeats move to the end: [a, b, a]
                // gives " a|", " a|b|", then " b|a|"; trimming the last pipe yields " b|a",
                // leading space kept.
                tag = tag.replace("$v|", "") + "$v|"
            }
            tag = tag.substring(0, tag.length - 1)
            helper.getView<TextView>(R.id.tags).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tags).text = tag
        } else {
            helper.getView<TextView>(R.id.tags).visibility = View.GONE
        }

    }

}
