/*
 * Screen with a source picker, a back button and a search button, all routed through one
 * no-double-click handler. onCreate reads the "sourceId" extra and launches an init coroutine on
 * the main dispatcher in the lifecycle scope. It then wires the three buttons and, once as tracked
 * by an AppState setup flag, shows a tap-target guide over the source label. Tapping the source
 * row opens a centered list popup of sourceNames whose selection goes to SourceSelectListener.
 */
package com.obvador.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityMovieAllBinding;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.lxj.xpopup.impl.CenterListPopupView;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ChannelItem;
import kotlinx.coroutines.BuildersKt;
import unnamed.GuideDismissListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import unnamed.MovieAllInitCoroutine;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.SourceSelectListener;
import com.getkeepsafe.taptargetview.TapTarget;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MovieAllActivity extends BaseActivity implements NoDoubleClickListener {
    public static final MovieAllCompanion companionInstance = new MovieAllCompanion();


    public final long selectedSourceId = -1L;

    public ActivityMovieAllBinding binding;

    /**
     * Taken from the "sourceId" extra; -2 when the extra is absent.
     */
    public long sourceId;
    /**
     * Names listed by the source popup in display order, read anew at each tap on the source row.
     */
    public ArrayList sourceNames = new ArrayList();
    public ArrayList<Long> sourceItems = new ArrayList<>();
    public ChannelItem sourcePopup;

    @Override
    public final View createContentView() {
        ActivityMovieAllBinding inflate = ActivityMovieAllBinding.inflate(getLayoutInflater());

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;

        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceId = getIntent().getLongExtra("sourceId", -2L);
        Objects.requireNonNull(Timber.Forest);
        // The init coroutine is launched before the click listeners are set; it runs on the main
        // dispatcher and ends with the activity's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new MovieAllInitCoroutine(this).run(continuation));
        ActivityMovieAllBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.lySource.setOnClickListener(this);
        ActivityMovieAllBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.backBtn.setOnClickListener(this);
        ActivityMovieAllBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.searchBtn.setOnClickListener(this);
        try {
            // Marking the step done right after showing it means the guide appears at most once,
            // even if the user never dismisses it.
            AppState appState = AppState.instance;
            // Show the source switch guide only once
            if (!appState.isSetupDone("guideSourceExChange")) {
                ActivityMovieAllBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TapTarget tapTarget = TapTarget.forView(binding5.sourceTv, getString(R.string.choose_source), getString(R.string.choose_source_tip));
                tapTarget.outerCircleColor(R.color.browse_bg_color);
                int whiteColor = com.just.agentweb.R.color.white;
                tapTarget.targetCircleColor(whiteColor);
                tapTarget.titleTextSize(22);
                tapTarget.titleTextColor(whiteColor);
                tapTarget.descriptionTextSize(14);
                tapTarget.drawShadow(true);
                TapTargetView.showFor(this, tapTarget, new GuideDismissListener(this));
                appState.markSetupDone("guideSourceExChange");
            }
        } catch (Exception e) {
            Timber.Forest forest = Timber.Forest;
            e.toString();
            Objects.requireNonNull(forest);
            AppState appState = AppState.instance;
            appState.markSetupDone("guideSourceExChange");
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, which matches none of the branches, so nothing happens.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.ly_source) {
            if (id == null || id != R.id.back_btn) {
                if (id != null && id == R.id.search_btn) {
                    startActivity(new Intent(this, SearchSuggestActivity.class));
                }
            } else {
                finish();
            }
        } else {
            PopupInfo info = new PopupInfo();
            info.isDestroyOnDismiss = false;

            String noticeTitle = getResources().getString(R.string.choose_source);

            // toArray copies the names at tap time, so the popup lists the sources known at that
            // moment.
            String[] tempSiteNames = (String[]) sourceNames.toArray(new String[0]);
            SourceSelectListener listener = new SourceSelectListener(this, 1);

            CenterListPopupView popupView = new CenterListPopupView(this);
            popupView.title = noticeTitle;
            popupView.data = tempSiteNames;
            popupView.iconIds = null;
            // -1 leaves no row pre-checked.
            popupView.checkedPosition = -1;
            popupView.selectListener = listener;
            popupView.popupInfo = info;
            popupView.show();
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks go through NoDoubleClickListener's default implementation rather than being
        // handled here.
        NoDoubleClickListener.DefaultImpls.onClick(this, view);
    }

    public static final class MovieAllCompanion {
    }
}
