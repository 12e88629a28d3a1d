package unnamed;

import android.view.View;

/** Profile tab: kind 0 is the consent row (menu 16); kind 1 a VIP tab, whose view id is its index (tab 0 also marks the ad tip read). */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /** target is the MineFragment for kinds 0 and 1 (MetaListActivity's kind 2 is not written yet). */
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
            KeyValueStore.setBooleanValue("ad_tip_read", true);
            ((cn.bingoogolapple.badgeview.BGABadgeImageView) view.findViewById(R.id.this_video_iv)).hiddenBadge();
        }
        fragment.clickItems(11);
    }
}
