/*
 * Binds each DownloadItem to a download row. Each row shows the title and indexName, and type 0
 * videos also get a source badge and cover. It also fills in the progress figures and a status
 * label chosen from the video status and AppState.ready. The adapter hands itself and the item to
 * DownloadToggleListener and CancelClickListener for clicks. Finished rows swap the download
 * button and progress bar for the completion images.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import timber.log.Timber

class DownloadAdapter(data: MutableList<DownloadItem>?, val callback: ItemCallback<DownloadItem>) : ListAdapter<DownloadItem, BaseViewHolder>(R.layout.item_download, data) {
    /**
     * Runs on every bind, including recycled holders, so branches set visibility explicitly, and
     * the whole body is guarded so a failure is logged instead of crashing the list.
     */
    override fun convert(holder: BaseViewHolder, item: DownloadItem) {
        try {
            holder.getView<TextView>(R.id.title).text = item.video.title
            holder.getView<TextView>(R.id.desc).text = item.video.indexName
            // Cancels any cover load still bound to this recycled view; when no new load follows
            // (type not 0, empty or skipped cover), the image stays cleared.
            Glide.with(context).clear(holder.getView<View>(R.id.cover) as ImageView)
            if (item.video.type == 0) {
                val trunText = holder.getView<SlantedTextView>(R.id.radio)
                trunText.visibility = View.VISIBLE
                trunText.setText(AppState.instance.getSourceName(item.video.source.toLong()))
                val cover = item.video.coverUrl
                // Covers listed in AppState.noShowPicUrls are skipped, so the view stays empty.
                if (!cover.isNullOrEmpty() && !AppState.instance.noShowPicUrls.contains(cover)) {
                    val requestManager = Glide.with(context)
                    requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    requestManager.load(cover)
                        .circleCrop().placeholder(R.drawable.ic_thumb)
                        .into(holder.getView<View>(R.id.cover) as ImageView)
                }
            } else {
                holder.getView<SlantedTextView>(R.id.radio).visibility = View.GONE
            }
            val speedView = holder.getView<TextView>(R.id.speed)
            holder.getView<TextView>(R.id.percent).text = item.percentString
            holder.getView<TextView>(R.id.progressTv).text = item.downloadSizeString
            holder.getView<TextView>(R.id.percent).text = item.percentString
            holder.getView<TextView>(R.id.progressTv).text = item.downloadSizeString
            holder.getView<ProgressBar>(R.id.progress).progress = item.percent
            val downloadImg = holder.getView<ImageView>(R.id.download)
            val progressImg = holder.getView<ImageView>(R.id.progressImg)
            val cancel = holder.getView<ImageView>(R.id.cancel)
            val progressText = holder.getView<TextView>(R.id.des)
            val mold = holder.getView<ImageView>(R.id.mold)
            val flex = holder.getView<View>(R.id.progress)
            val status = item.video.status
            // Nullable because the downloading branch reads AppState.cacheMap, which may have no
            // entry for the key.
            val dd :String?
            when (status) {
                (-1) -> {
                    dd = if (AppState.ready) {
                        speedView.visibility = View.GONE
                        downloadImg.setImageResource(R.drawable.ic_download_start)
                        context.getString(R.string.wait)
                    } else {
                        speedView.visibility = View.GONE
                        downloadImg.setImageResource(R.drawable.ic_download_normal)
                        context.resources.getStringArray(R.array.status)[7]
                    }
                }
                4 -> {
                    speedView.visibility = View.GONE
                    downloadImg.setImageResource(R.drawable.ic_download_normal)
                    dd = context.resources.getStringArray(R.array.status)[7]
                }
                3 -> {
                    speedView.visibility = View.GONE
                    downloadImg.setImageResource(R.drawable.ic_download_normal)
                    dd = context.resources.getStringArray(R.array.status)[6]
                }
                // The download icon is left as is here, since the finished-row block below hides
                // that button.
                2 -> {
                    speedView.visibility = View.GONE
                    dd = context.resources.getStringArray(R.array.status)[5]
                }
                else -> {
                    // Only this branch shows the speed view; its text is still set below from
                    // item.speedString for every status.
                    dd = if (AppState.ready) {
                        downloadImg.setImageResource(R.drawable.ic_download_start)
                        speedView.visibility = View.VISIBLE
                        AppState.cacheMap[item.video.key]
                    } else {
                        speedView.visibility = View.GONE
                        downloadImg.setImageResource(R.drawable.ic_download_normal)
                        context.resources.getStringArray(R.array.status)[7]
                    }
                }
            }
            progressText.text = dd
            speedView.text = item.speedString
            downloadImg.isEnabled = true
            // Listeners are rebuilt on each bind so they hold the item now in this row, not one
            // from an earlier bind.
            downloadImg.setOnClickListener(DownloadToggleListener(this, item))
            cancel.setOnClickListener(CancelClickListener(this, item))
            // Finished means status 2 or percent at least 100, e.g. status 3 with percent 100
            // still hides the download button.
            if (item.video.status == 2 || item.percent >= 100) {
                downloadImg.visibility = View.GONE
                flex.visibility = View.GONE
                progressImg.visibility = View.VISIBLE
                mold.visibility = View.VISIBLE
            } else {
                downloadImg.visibility = View.VISIBLE
                flex.visibility = View.VISIBLE
                progressImg.visibility = View.GONE
                mold.visibility = View.GONE
            }
        } catch (e: Exception) {
            // A failure mid-bind is only logged, leaving the row with whatever was set before the
            // throw.
            Timber.d(e)
        }
    }
}
