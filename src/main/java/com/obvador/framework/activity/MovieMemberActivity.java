/*
 * Screen built around a list of movie sites loaded from the local database, with buttons for
 * switching site, adding, settings, searching and going back, all routed through one
 * no-double-click handler. onResume loads the sites whenever the in-memory list is empty and
 * chooses a selected site id. With a usable id it shows the controls and starts two coroutines for
 * that site. Without one, it sends the user once to the screen the addTv button opens and finishes
 * on a later empty resume. selectedSiteId, firstLoad and sitesPopup are the state shared by
 * onResume, the click handler and onDestroy.
 */
package com.obvador.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityMovieVipBinding;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.obvador.framework.widget.SitesChoosePopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ChannelItem;
import unnamed.CoroutineHelper;
import unnamed.GreenDaoHelperKt;
import unnamed.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import unnamed.MovieSite;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.SiteLoadCoroutine;
import unnamed.SiteSelectListener;
import unnamed.SiteSourceCoroutine;

public final class MovieMemberActivity extends BaseActivity implements NoDoubleClickListener {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public ActivityMovieVipBinding binding;

    /**
     * Display names of the loaded sites, rebuilt each time sites is reloaded.
     */
    public ArrayList siteNames = new ArrayList();
    /**
     * Lets the no-site case open the add screen only on the first such resume; any later no-site
     * resume finishes the activity.
     */
    public boolean firstLoad = true;
    public ArrayList sites = new ArrayList();
    /**
     * Zero or below means no site chosen; set in onResume from the loaded sites and passed to the
     * search screen.
     */
    public long selectedSiteId;
    public ChannelItem sitePopupItems;
    /**
     * Built in onResume after each reload and kept across dismissals, so the source row can show
     * it again.
     */
    public SitesChoosePopup sitesPopup;

    @Override
    public final View createContentView() {
        ActivityMovieVipBinding inflate = ActivityMovieVipBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;

        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMovieVipBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.lySource.setOnClickListener(this);
        ActivityMovieVipBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding3.backBtn.setOnClickListener(this);
        ActivityMovieVipBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding4.addTv.setOnClickListener(this);
        ActivityMovieVipBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding5.btnSearch.setOnClickListener(this);
        ActivityMovieVipBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding6.settingBtn.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // The popup is not destroyed on dismiss, so it is dismissed here; any exception is
        // swallowed so super.onDestroy still runs.
        try {
            BasePopupView sitesPopup = this.sitesPopup;
            if (sitesPopup != null) {
                sitesPopup.dismiss();
            }
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }

        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer id = view != null ? view.getId() : null;

        if (id == null || id != R.id.lySource) {
            if (id == null || id != R.id.backBtn) {
                if (id == null || id != R.id.addTv) {
                    if (id == null || id != R.id.settingBtn) {
                        // Searches within the selected site by passing its id as "sourceId"; the
                        // id is 0 if no site was ever chosen.
                        if (id != null && id == R.id.btnSearch) {
                            Objects.requireNonNull(Timber.Forest);
                            long selectedSiteId = this.selectedSiteId;
                            Intent it = new Intent(this, OtherSourceSearchActivity.class);
                            it.putExtra("sourceId", selectedSiteId);
                            this.startActivity(it);
                        }
                    } else {
                        // Settings and the add screen are the same activity, told apart by the
                        // "type" extra: 8 here and 7 for addTv.
                        Intent it = new Intent(this, CommonFragmentActivity.class);
                        it.putExtra("type", 8);
                        this.startActivity(it);
                    }
                } else {
                    Intent it = new Intent(this, CommonFragmentActivity.class);
                    it.putExtra("type", 7);
                    this.startActivity(it);
                }
            } else {
                finish();
            }
        } else {
            // Does nothing until onResume has built the popup.
            BasePopupView sitesPopup = this.sitesPopup;
            if (sitesPopup != null) {
                sitesPopup.show();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only while the list is empty, so a resume with sites already loaded keeps the
        // selection and popup as they are; after an empty load the next resume tries again.
        if (sites.isEmpty()) {
            siteNames.clear();
            // The loaded list replaces sites, and its order decides which site is picked by
            // default.
            ArrayList list = sites = (ArrayList) GreenDaoHelperKt.loadSortedMovieSites();
            Timber.Forest forest = Timber.Forest;
            list.size();
            Objects.requireNonNull(forest);

            // The first site becomes the selected one when none is chosen yet
            for (MovieSite site : (ArrayList<MovieSite>) sites) {
                // Keeps overwriting until a positive id is taken: ids 0, 5, 7 give 5, while ids
                // all at or below 0 leave the last one, which still counts as no site.
                if (selectedSiteId <= 0L) {
                    Number siteId = site.getSiteId();
                    Intrinsics.checkNotNullExpressionValue(siteId, "i.siteId");
                    selectedSiteId = siteId.longValue();
                }

                ArrayList names = siteNames;
                String name = site.getName();
                Intrinsics.checkNotNullExpressionValue(name, "i.name");
                names.add(name);
            }

            if (selectedSiteId > 0L) {
                ActivityMovieVipBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: with a site chosen, the source, settings
                // and search controls show and the add button hides.
                binding2.lySource.setVisibility(0);
                ActivityMovieVipBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.settingBtn.setVisibility(0);
                ActivityMovieVipBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.btnSearch.setVisibility(0);
                ActivityMovieVipBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.addTv.setVisibility(8);
                AppState appState = AppState.instance;
                long selectedSiteId = this.selectedSiteId;
                // A site id stored under "movie_site_source" takes priority, and the default pick
                // is used only when none is stored.
                long storedSiteId = KeyValueStore.INSTANCE.getLongValue("movie_site_source", selectedSiteId);
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), null, new SiteSourceCoroutine(storedSiteId, this, null), 3);

                Objects.requireNonNull(Timber.Forest);

                // Both coroutines are tied to the lifecycle scope; this second one is launched on
                // the main dispatcher.
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), Dispatchers.getMain(), new SiteLoadCoroutine(this, null), 2);
            } else if (firstLoad) {
                firstLoad = false;

                ActivityMovieVipBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.lySource.setVisibility(8);

                ActivityMovieVipBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.addTv.setVisibility(8);
                ActivityMovieVipBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.settingBtn.setVisibility(8);
                ActivityMovieVipBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.btnSearch.setVisibility(8);
                Intent it = new Intent(this, CommonFragmentActivity.class);
                it.putExtra("type", 7);
                this.startActivity(it);
            } else {
                finish();
            }

            PopupInfo info = new PopupInfo();
            // The popup cannot be closed by touching outside it and survives dismissal, so the
            // same instance is reused until the next reload.
            info.isDismissOnTouchOutside = Boolean.FALSE;
            info.isDestroyOnDismiss = false;

            // Built over the freshly loaded sites; SiteSelectListener receives this activity to
            // act on the chosen site.
            SitesChoosePopup popup = new SitesChoosePopup(this, sites, new SiteSelectListener(this));
            popup.popupInfo = info;
            sitesPopup = popup;

        }

    }

    @Override
    public void onClick(View view) {
        // Clicks go through NoDoubleClickListener's default implementation rather than being
        // handled here.
        NoDoubleClickListener.DefaultImpls.onClick(this, view);
    }
}
