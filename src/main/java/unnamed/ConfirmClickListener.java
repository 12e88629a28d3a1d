/*
 * Serves as both a dialog-button and a view click handler, and picks its action from the type of
 * data and from tag. A dialog click either fetches a remote site list in the background, starts a
 * download action job for a DownloadItem in the owning fragment, or deletes a MovieSite from the
 * database and from the fragment's list and adapter. A view click hands a picker popup's selected
 * sites to its listener and dismisses any popup passed as data.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvador.framework.db.MovieSiteDbDao;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ConfirmClickListener implements DialogInterface.OnClickListener, android.view.View.OnClickListener {
    /**
     * Picks the dialog action when data is not a WebSourceSearchActivity: 0 means a download item,
     * and any other value means a site to delete.
     */
    public final int tag;
    public final Object data;
    /**
     * Null when built with the two-argument constructor, but the tag-based dialog actions check it
     * as non-null.
     */
    public final LazyLoadFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // WebSourceSearchActivity's "Update site list?": the list at its evurl becomes the remote sites.
        if (data instanceof com.obvador.framework.activity.WebSourceSearchActivity) {
            String url = ((com.obvador.framework.activity.WebSourceSearchActivity) data).sourceUrl;
            // The request runs on a new thread because execute blocks, and a failed or non-2xx
            // response leaves the remote sources unchanged.
            new Thread(() -> {
                try (okhttp3.Response response = RetrofitFactory.defaultConfig.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) AppState.instance.setRemoteSource(response.body().string());
                } catch (Exception ex) {
                    Objects.requireNonNull(Timber.Forest);
                }
            }).start();
            return;
        }
        switch (tag) {
            case 0:
                DownloadItem item = (DownloadItem) data;
                DownloadingTaskFragment taskFragment = (DownloadingTaskFragment) owner;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(taskFragment, "this$0");
                Timber.Forest forest = Timber.Forest;
                item.toString();
                Objects.requireNonNull(forest);
                // Shows the fragment's loading state, then launches DownloadActionJob in the
                // fragment's lifecycle scope.
                LazyLoadFragment.showLoading(taskFragment, null, false, 3, null);
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(taskFragment), ConfigHolder.primaryConfig, new DownloadActionJob(item, taskFragment, null), 2);
                return;
            default:
                MovieSite site = (MovieSite) data;
                AllMovieSiteFragment siteFragment = (AllMovieSiteFragment) owner;
                int i = AllMovieSiteFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(site, "$data");
                Intrinsics.checkNotNullParameter(siteFragment, "this$0");
                Number siteId = site.getSiteId();
                Intrinsics.checkNotNullExpressionValue(siteId, "data.siteId");
                long siteIdValue = siteId.longValue();
                // The database row is looked up by siteId and deleted only if found. Any exception
                // there is swallowed, so the site still leaves the list and the adapter.
                try {
                    AppState appState = AppState.instance;
                    DaoSession session = AppState.daoSession;
                    Intrinsics.checkNotNull(session);
                    QueryBuilder<MovieSite> query = session.getMovieSiteDbDao().queryBuilder();
                    query.where(MovieSiteDbDao.Properties.SiteId.eq(siteIdValue));
                    MovieSite found = (MovieSite) query.build().unique();
                    if (found != null) {
                        AbstractDaoSession deleteSession = AppState.daoSession;
                        Intrinsics.checkNotNull(deleteSession);
                        deleteSession.delete(found);
                    }
                } catch (Exception ex) {
                    Objects.requireNonNull(Timber.Forest);
                }
                // Removes the site from the fragment's backing list and from its adapter, and an
                // adapter that is not yet set throws an uninitialized-property exception.
                siteFragment.sites.remove(site);
                BaseQuickAdapter adapter = siteFragment.mAdapter;
                if (adapter != null) {
                    adapter.remove(site);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }

    /** The confirm button of a picker popup (SitesChooseSelectPopup, tag 6): the chosen sites go to its listener, and the popup closes. */
    @Override
    public final void onClick(android.view.View view) {
        if (data instanceof com.obvador.framework.widget.SitesChooseSelectPopup) {
            com.obvador.framework.widget.SitesChooseSelectPopup popup = (com.obvador.framework.widget.SitesChooseSelectPopup) data;
            if (popup.listener != null) {
                // Passes a fresh ArrayList of the selected items, so the listener's list is
                // separate from the adapter's.
                popup.listener.onSelected(new java.util.ArrayList(popup.dataAdapter.getSelectedItems()));
            }
        }
        // Dismissal is checked separately, so any popup given as data closes, whether or not it is
        // the site picker.
        if (data instanceof com.lxj.xpopup.core.BasePopupView) {
            ((com.lxj.xpopup.core.BasePopupView) data).dismiss();
        }
    }

    public ConfirmClickListener(Object data, int tag) {
        this(data, null, tag);
    }

    public ConfirmClickListener(Object data, LazyLoadFragment owner, int tag) {
        this.tag = tag;
        this.data = data;
        this.owner = owner;
    }
}
