/*
 * Handles taps on a grid whose items mix videos with other entries. A tap on a video builds a play
 * list from the adapter's whole data set. The list is stored in AppState.remoteConfig together
 * with the tapped video's channel, id and source and the fragment's page, and only then is the
 * player activity started, so the list is in place before the player launches.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.activity.TikTokPlayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps in the short-video grid: the tapped video and the ones after it (from two before it) go to
 * the short-video player through AppState.remoteConfig, as TikTokVideoClickListener does.
 */
public final class AdapterCallback implements OnItemClickListener {
    public final SmallVideoListFragment fragment;

    public AdapterCallback(SmallVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof Video)) {
            return;
        }
        Video video = (Video) item;
        List<?> items = adapter.getData();
        ArrayList<Video> videos = new ArrayList<>();
        // The list starts two items before the tapped one: tapping index 5 copies videos from
        // index 3 to the end, while index 0 or 1 starts at 0, and non-video items are skipped.
        for (int i = Math.max(items.indexOf(video) - 2, 0); i < items.size(); i++) {
            if (items.get(i) instanceof Video) {
                videos.add((Video) items.get(i));
            }
        }
        AppState.remoteConfig = new RemoteFinished(videos, video.getChannel(), video.getId(), fragment.page, video.getSource());
        TikTokPlayActivity.Companion.launch(fragment.requireContext());
    }
}
