/*
 * Binds FavoriteItem and HistoryItem rows the same way: the title, the source's name from AppState
 * on the slanted label, and the cover through Glide unless its URL is in noShowPicUrls. The extra
 * views of item_video_list (VIP flag, play index, origin tag and tags) are hidden on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.obvador.framework.R;

import java.util.List;

/**
 * Grid of the favourites/history screen (MetaListActivity): each cloud entry (FavoriteItem or
 * HistoryItem) shows its cover, title and source site; pages with a load-more footer.
 */
public final class VideoListAdapter extends ListAdapter<Object, BaseViewHolder> implements LoadMoreHelper {
    public VideoListAdapter(List<Object> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String title;
        String cover;
        int source;
        // The same three values are read from either type, so both kinds render identically.
        if (item instanceof FavoriteItem) {
            FavoriteItem favorite = (FavoriteItem) item;
            title = favorite.getTitle();
            cover = favorite.getCoverUrl();
            source = favorite.getSource();
        } else if (item instanceof HistoryItem) {
            HistoryItem history = (HistoryItem) item;
            title = history.getTitle();
            cover = history.getCoverUrl();
            source = history.getSource();
        } else {
            // Any other type returns before a view is touched, so a recycled row keeps whatever it
            // showed before.
            return;
        }
        helper.setText(R.id.title, title);
        // The label text comes from AppState, looked up by the numeric source id.
        helper.<SlantedTextView>getView(R.id.radio).setText(AppState.instance.getSourceName(source));
        // These views are hidden on every bind, so no row in this list ever shows them.
        helper.getView(R.id.vipFlag).setVisibility(View.GONE);
        helper.getView(R.id.playIndex).setVisibility(View.GONE);
        helper.getView(R.id.tvTag_from).setVisibility(View.GONE);
        helper.getView(R.id.tags).setVisibility(View.GONE);
        // Glide loads only a non-empty cover that noShowPicUrls does not contain.
        if (cover != null && !cover.isEmpty() && !AppState.instance.getNoShowPicUrls().contains(cover)) {
            Glide.with(getContext()).load(cover).centerCrop().into(helper.<ImageView>getView(R.id.cover_iv));
        }
    }
}
