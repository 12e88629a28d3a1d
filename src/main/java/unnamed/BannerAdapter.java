/*
 * Gives Banner adapters one shared onCreateHolder: every page holder comes from
 * BannerViewHolder.create, whatever the viewType, and is cast unchecked to VH. Subclasses must
 * therefore declare a VH compatible with that holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Banner adapter of the guide pages: Banner's adapter whose pages are BannerViewHolder (image, title, subtitle). */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends com.youth.banner.adapter.BannerAdapter<T, VH> {

    public BannerAdapter(List<T> list) {
        super(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateHolder(ViewGroup parent, int viewType) {
        return (VH) BannerViewHolder.create(parent);
    }
}
