/*
 * Builds a banner page entirely in code and keeps direct references to its three views. create
 * stacks an image above a title and a subtitle in a vertical layout and hands the views to the
 * private constructor, so callers bind content through the public fields without any view lookup.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One guide banner page: an image over a title and a subtitle; the page fills the banner. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    private BannerViewHolder(View itemView, ImageView image, TextView title, TextView subtitle) {
        super(itemView);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static BannerViewHolder create(ViewGroup parent) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Height 0 with weight 1 gives the image all the height the two wrapping text views leave
        // over, so the text is never pushed off the page.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        page.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView subtitle = new TextView(parent.getContext());
        subtitle.setGravity(Gravity.CENTER);
        page.addView(subtitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BannerViewHolder(page, image, title, subtitle);
    }
}
