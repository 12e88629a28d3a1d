/*
 * BaseQuickAdapter over Video that uses the platform's one-text row layout and puts each title in
 * text1.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The result list of a search inside one site: one row per video, its title. */
public final class ItemAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public ItemAdapter() {
        // Starts empty; the list passed here becomes the adapter's own backing list.
        super(android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    public void addItem(Video video) {
        // Appends one row at the end; existing rows stay.
        addData(video);
    }

    /** Shows a copy of the list, so the caller may keep changing its own. */
    public void setItems(List<Video> videos) {
        setList(new ArrayList<>(videos));
    }

    @Override
    protected void convert(BaseViewHolder holder, Video item) {
        holder.setText(android.R.id.text1, item.getTitle());
    }
}
