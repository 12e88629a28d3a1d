package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.activity.MovieDetailActivity;

/** Taps in the short-video grid: a video opens its detail screen. */
public final class AdapterCallback implements OnItemClickListener {
    public final SmallVideoListFragment fragment;

    public AdapterCallback(SmallVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof Video) {
            MovieDetailActivity.MovieDetailCompanion.startWithDefaults(fragment.requireContext(), (Video) item, 5, 12);
        }
    }
}
