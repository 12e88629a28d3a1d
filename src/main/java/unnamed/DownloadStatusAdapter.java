/*
 * Binds Media items into item_download_status cells, looking up each cell's status by its adapter
 * position in the statsMap the caller passes in and keeps a reference to.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Episode grid of the DownloadPopup: each cell shows the episode title and, from statsMap (episode
 * position to download status), whether it is queued or downloaded (status 2).
 */
public final class DownloadStatusAdapter extends BaseQuickAdapter<Media, BaseViewHolder> implements LoadMoreModule {
    public final HashMap<Integer, Integer> statsMap;

    public DownloadStatusAdapter(List<Media> data, HashMap<Integer, Integer> statsMap) {
        super(R.layout.item_download_status, data);
        this.statsMap = statsMap;
    }

    @Override
    protected void convert(BaseViewHolder holder, Media item) {
        holder.setText(R.id.title, item.getTitle());
        // The lookup key is the item's list position, not its identity, so statsMap must be keyed
        // by index; a missing entry leaves the status text empty.
        Integer status = statsMap.get(getItemPosition(item));
        String text = "";
        if (status != null) {
            // Any status other than 2 shows the in-progress text; for example, 0 or 1 both read as
            // downing.
            text = getContext().getString(status == 2 ? R.string.downloaded : R.string.downing);
        }
        holder.setText(R.id.status_tv, text);
    }
}
