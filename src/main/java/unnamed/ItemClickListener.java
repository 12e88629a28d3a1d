/*
 * Acts as both a view click listener and a list item listener. onClick treats target as a
 * MineFragment: kind 0 calls clickItems(16), and any other kind calls clickItems(11). onItemClick
 * acts only for kind 2 and reads the video JSON of a FavoriteItem or HistoryItem row. It then
 * starts the detail activity with that JSON and isLive false.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import android.content.Intent;

/**
 * Profile tab: kind 0 is the consent row (menu 16); kind 1 a VIP tab, whose view id is its index (tab 0 also marks the ad tip read).
 * Kind 2: a favourite or history entry of MetaListActivity, which opens the entry's video in the detail screen
 * (named by class name, with the extras MovieDetailActivity's start puts).
 */
public final class ItemClickListener implements View.OnClickListener, OnItemClickListener {
    public final Object target;
    public final int kind;

    /** target is the MineFragment for kinds 0 and 1, the MetaListActivity for kind 2. */
    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MineFragment fragment = (MineFragment) target;
        if (kind == 0) {
            fragment.clickItems(16);
            return;
        }
        if (view != null && view.getId() == 0) {
            // The flag is stored and the badge hidden before clickItems(11) runs.
            KeyValueStore.setBooleanValue("ad_tip_read", true);
            ((cn.bingoogolapple.badgeview.BGABadgeImageView) view.findViewById(R.id.this_video_iv)).hiddenBadge();
        }
        fragment.clickItems(11);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind != 2) return;
        Object item = adapter.getItemOrNull(position);
        String videoJson = item instanceof FavoriteItem ? ((FavoriteItem) item).getVideoJson()
                : item instanceof HistoryItem ? ((HistoryItem) item).getVideoJson() : null;
        // Rows of any other type give null JSON, and empty JSON is skipped too, so nothing opens.
        if (videoJson == null || videoJson.isEmpty()) return;
        // The parse only checks the JSON: the extra carries the raw text, not the parsed Video.
        // Malformed JSON makes Gson throw out of this click.
        Video video = new Gson().fromJson(videoJson, Video.class);
        if (video != null) {
            Intent intent = new Intent().setClassName(view.getContext(), "com.obvador.framework.activity.MovieDetailActivity");
            intent.putExtra("video", videoJson);
            intent.putExtra("isLive", false);
            view.getContext().startActivity(intent);
        }
    }
}
