/*
 * Binds history video rows into the video_item layout, filling the cover, a played-time label, the
 * source tag, a progress bar, the title and the index name. The cover goes through Glide unless
 * its URL is empty or listed as invalid in AppState. The progress bar shows played time over
 * total, with a floor so that small values stay visible.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import com.just.agentweb.R

import java.text.SimpleDateFormat
import java.util.TimeZone

import timber.log.Timber
import com.google.gson.Gson as GsonWrapper

class VideoItemAdapter(data: List<HistoryVideoDb>) :
    ListAdapter<Any, BaseViewHolder>(R.layout.video_item, data), com.chad.library.adapter.base.module.LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item is cast to HistoryVideoDb, so an item of any other type throws here.
        val videoItem = (item as HistoryVideoDb)
        if (videoItem.coverUrl != null && videoItem.coverUrl!!.isNotEmpty() && !AppState.getInvalidCoverUrls()
                .contains(videoItem.coverUrl)
        ) {
            val requestManager = com.bumptech.glide.Glide.with(context)
            requestManager.applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
            requestManager.load(videoItem.coverUrl)
                .centerCrop().placeholder(R.drawable.test_card)
                .into(
                    holder.getView<View>(com.just.agentweb.sample.R.id.iv_thumbnail) as ImageView
                )
        } else {
            // Clearing the Glide request and the drawable keeps a recycled view from showing the
            // previous row's cover.
            val thumbnail = holder.getView<View>(com.just.agentweb.sample.R.id.iv_thumbnail) as ImageView
            com.bumptech.glide.Glide.with(context).clear(thumbnail)
            thumbnail.setImageDrawable(null)
        }
        holder.getView<View>(R.id.state_bar).visibility = View.GONE
        holder.getView<TextView>(R.id.channel_time).visibility = View.VISIBLE
        // duration is formatted as milliseconds in GMT so no zone offset is added, for example
        // 3725000 gives 01:02:05.
        holder.getView<TextView>(R.id.channel_time).text = SimpleDateFormat(
            "HH:mm:ss"
        ).also { it.timeZone = TimeZone.getTimeZone("GMT+00:00") }.format(videoItem.duration.toLong())
        holder.getView<SlantedTextView>(R.id.radio).visibility = View.VISIBLE
        holder.getView<SlantedTextView>(R.id.radio)
            .setText(AppState.instance.getSourceName(videoItem.source.toLong()))
        // This is the percent played: duration 30000 over total 60000 gives 50. A zero or negative
        // field gives 0.
        val value =
            if (videoItem.duration.toLong() > 0 && videoItem.total.toLong() > 0) videoItem.duration * 100 / videoItem.total.toLong() else 0L
        Timber.e(
            "totalIndex:${videoItem.total};duration:${videoItem.duration}"
        )
        // Values below 2 are raised to 5, so 500 of 60000, which is 0 percent, still shows a
        // sliver.
        val progress = if (value < 2) 5L else value

        holder.getView<ProgressBar>(R.id.index_total).setProgress(progress.toInt())
        var title = videoItem.title
        val exta = videoItem.exta
        if (exta != null && exta.isNotEmpty()) {
            // exta holds Video JSON, and a non-empty sourceName is appended to the title, turning
            // Title into Title[Name].
            val video = GsonWrapper().fromJson(videoItem.exta, VideoTypeTokenThree().type) as Video?
            if (video != null && video.sourceName.isNotEmpty()) {
                title += "[" + video.sourceName + "]"
            }
        }
        holder.getView<TextView>(com.youth.banner.R.id.title).text = title
        holder.getView<TextView>(R.id.indexName)
            .setText(videoItem.indexName + String.format(context.getString(R.string.current_total_index_name,
                videoItem.totalIndexName)))
    }
}
