/*
 * Rows use the web_download_item layout; each item only fills item_name.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The media found on a web page (WebMediaDownloadPopup): one row per Media, named by its title or else its URL. */
public final class MediaDownloadAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public MediaDownloadAdapter(List<Object> list) {
        super(R.layout.web_download_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item must be a Media, or this cast throws.
        Media media = (Media) item;
        // An empty title falls back to the URL; a blank but non-empty title is still shown.
        String name = media.getTitle().isEmpty() ? media.getUrl() : media.getTitle();
        holder.setText(R.id.item_name, name);
    }
}
