/*
 * Handles a pick from the site chooser. The id is saved under "movie_site_source" before two jobs
 * start in the activity's lifecycle scope: one updates the activity's site state, and the other
 * runs on the main dispatcher and refreshes the name shown.
 */
package unnamed;

import com.obvador.framework.activity.MovieMemberActivity;

/** The site picked in the "my sites" chooser becomes the screen's site, and is remembered ("movie_site_source"). */
public final class SiteSelectListener implements SelectCallback<SiteBean> {
    public final MovieMemberActivity activity;

    public SiteSelectListener(MovieMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(SiteBean site) {
        // A site without an id stops here, so nothing is saved or launched.
        if (site == null || site.getSiteId() == null) {
            return;
        }
        long siteId = site.getSiteId();
        KeyValueStore.setLongValue("movie_site_source", siteId);
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(activity), null, new SiteSourceCoroutine(siteId, activity, null), 3);
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(activity), kotlinx.coroutines.Dispatchers.getMain(), new SiteLoadCoroutine(activity, null), 2);
    }
}
