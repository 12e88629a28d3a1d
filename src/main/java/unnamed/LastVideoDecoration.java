/*
 * Gives each item of a horizontal list an 8 dp gap on its left and the last item the same gap on
 * its right, so the strip has equal margins at both ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Spacing of the profile tab's horizontal recent-videos strip: a gap before each item and after the last. */
public final class LastVideoDecoration extends RecyclerView.ItemDecoration {
    public final List<?> videos;
    public final int space;

    public LastVideoDecoration(Context context, List<?> videos) {
        this.videos = videos;
        // Converts 8 dp to pixels and rounds: at density 1.5 this is (int) 12.5 = 12.
        this.space = (int) (context.getResources().getDisplayMetrics().density * 8.0f + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        // The last item is found through videos.size(), so this list must match the adapter's item
        // count.
        outRect.right = position == videos.size() - 1 ? space : 0;
    }
}
