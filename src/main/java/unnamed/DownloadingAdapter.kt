/*
 * Binds each DownloadItem row of a download list: title, subtitle, speed, percent and size texts,
 * the progress bar, and for type 0 videos a source badge and a Glide-loaded cover. Every bind
 * resets the action icons to one fixed state and attaches four new click listeners, each wrapping
 * this adapter and the current item. A recycled row therefore keeps no icon state or item
 * reference from its previous use.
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

class DownloadingAdapter(data: MutableList<DownloadItem>, val itemCallback: ItemCallback<DownloadItem>) : ListAdapter<DownloadItem, BaseViewHolder>(R.layout.item_downloading, data), LoadMoreHelper {
    override fun convert(helper: BaseViewHolder, item: DownloadItem) {
        helper.getView<TextView>(R.id.title).setText(item.video.title)
        helper.getView<TextView>(R.id.sub_title).setText(item.video.indexName)
        // Clearing any Glide request on the recycled view first keeps an earlier item's cover from
        // landing in this row.
        Glide.with(context).clear(helper.getView<View>(R.id.iv) as ImageView)
        if(item.video.type == 0){
            helper.getView<SlantedTextView>(R.id.radio).visibility = View.VISIBLE
            // source is converted to Long because AppState's name lookup takes that type.
            val v = item.video.source.toLong()
            helper.getView<SlantedTextView>(R.id.radio).setText(AppState.instance.getSourceName(v))
            // A cover load starts only for a non-empty URL that is not listed in noShowPicUrls;
            // otherwise the image view stays cleared.
            if(item.video.coverUrl != null && item.video.coverUrl!!.length > 0 && !AppState.instance.noShowPicUrls.contains(item.video.coverUrl)){
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                val requestManager = Glide.with(context)
                // applyDefaultRequestOptions sets DiskCacheStrategy.ALL on the request manager
                // from Glide.with(context), so later requests on that manager use it too.
                requestManager.applyDefaultRequestOptions(requestOptions)
                requestManager.load(item.video.coverUrl).centerCrop().placeholder(R.drawable.empty_movie).into(helper.getView<View>(R.id.iv) as ImageView)
            }
        }else{
            helper.getView<SlantedTextView>(R.id.radio).visibility = View.GONE
        }
        helper.getView<TextView>(R.id.speed).text = item.speedString
        helper.getView<TextView>(R.id.percent).text = item.percentString
        helper.getView<TextView>(R.id.download_size).text = item.downloadSizeString
        helper.getView<ProgressBar>(R.id.progress).progress = item.percent

        val center = helper.getView<ImageView>(R.id.center)
        val start = helper.getView<ImageView>(R.id.start)
        val delete = helper.getView<ImageView>(R.id.del)
        val update = helper.getView<ImageView>(R.id.update)
        val speed = helper.getView<TextView>(R.id.speed)
        // The same state is set on every bind: center hidden but enabled with the download icon,
        // start and update shown, and speed hidden even though its text was set above.
        center.visibility = View.GONE
        start.visibility = View.VISIBLE
        speed.visibility = View.GONE
        update.visibility = View.VISIBLE
        center.setImageResource(R.drawable.ic_download)
        center.isEnabled = true
        start.setOnClickListener(FirstActionListener<DownloadItem>(this, item))
        center.setOnClickListener(SecondActionListener<DownloadItem>(this, item))
        delete.setOnClickListener(ThirdActionListener<DownloadItem>(this, item))
        update.setOnClickListener(FourthActionListener<DownloadItem>(this, item))
    }

}
