/*
 * Screen that shows content for one selectable source in a fragment container. onCreate starts the
 * initData coroutine and wires the source area, back and search buttons to this activity as a
 * NoDoubleClickListener. On the first run it also shows a guide on the source label. Clicking the
 * source area opens a centred list popup of sourceNames, whose listener is given this activity.
 * selectSource swaps the container to an EmptyFragment for id -1, or to a MovieTopFragment
 * carrying the id otherwise. It then reports the label now shown.
 */
package com.obvador.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityMovieTopBinding;
import com.obvador.framework.widget.NoDoubleClickListener;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.lxj.xpopup.impl.CenterListPopupView;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ChannelItem;
import unnamed.ConfigHolder;
import kotlinx.coroutines.BuildersKt;
import unnamed.EmptyFragment;
import com.getkeepsafe.taptargetview.TapTarget;
import unnamed.GuideTargetListener;
import unnamed.InitDataContinuationKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MovieTopFragment;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.SourceItemClickListener;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;

public final class MovieTopActivity extends BaseActivity implements NoDoubleClickListener {
    public static final int INITIAL = 0;

    public ActivityMovieTopBinding binding;
    /**
     * Last real source chosen; selectSource leaves it unchanged when given -1, so it keeps the
     * previous value.
     */
    public long sourceId;
    /**
     * Popup labels in display order; toArray(new String[0]) requires every entry to be a String,
     * or it throws ArrayStoreException.
     */
    public ArrayList sourceNames = new ArrayList<>();
    public ArrayList<Long> sourceList = new ArrayList<>();
    /**
     * Config for sourceId; refreshed only when selectSource gets an id other than -1.
     */
    public ChannelItem currentSource;

    @Override
    public final View createContentView() {
        ActivityMovieTopBinding inflate = ActivityMovieTopBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final void selectSource(long sourceId) {
        // -1 selects the fixed entry: a label from resources and an EmptyFragment, with sourceId
        // and currentSource left as they were.
        if (sourceId == -1L) {
            binding.sourceTv.setText(getString(R.string.douban));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.container, new EmptyFragment());
            transaction.commit();
        } else {
            // Stored first because the config lookup, the label and the fragment argument below
            // all read this.sourceId.
            this.sourceId = sourceId;
            currentSource = AppState.instance.getSourceConfig(sourceId);
            binding.sourceTv.setText(AppState.instance.getSourceName(this.sourceId));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            long id = this.sourceId;
            Bundle arguments = new Bundle();
            // The id is boxed to a Long and stored as Serializable under "enum"; the fragment must
            // read it back with the same key and type.
            arguments.putSerializable("enum", id);
            Fragment movieTopFragment = new MovieTopFragment();
            movieTopFragment.setArguments(arguments);
            // replace drops whatever fragment the container held, so repeated selections never
            // stack fragments.
            transaction.replace(R.id.container, movieTopFragment);
            transaction.commit();
        }
        // Runs after either branch has set the label, so the event value is the text just shown,
        // e.g. the source's name for a real id.
        trackEvent(7L, this.binding.sourceTv.getText().toString());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), ConfigHolder.primaryContext, CoroutineStart.DEFAULT, (scope, continuation) -> InitDataContinuationKt.initData(this, continuation));

        // All three views share one listener; onNoDoubleClick tells them apart by view id.
        binding.lySource.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.searchBtn.setOnClickListener(this);

        try {
            // The flag is marked right after showing the guide and also in the catch. This way a
            // guide that fails to show is not retried, and once the flag is set later onCreate
            // calls skip it.
            if (!AppState.instance.isSetupDone("guideSourceExChange")) {
                TapTarget guideTarget = TapTarget.forView(binding.sourceTv, getString(R.string.choose_source), getString(R.string.choose_source_tip));
                guideTarget.outerCircleColor(R.color.colorOneValue);
                guideTarget.targetCircleColor(R.color.white);
                guideTarget.titleTextSize(22);
                guideTarget.titleTextColor(R.color.white);
                guideTarget.descriptionTextSize(14);
                guideTarget.drawShadow(true);
                TapTargetView.showFor(this, guideTarget, new GuideTargetListener(this));
                AppState.instance.markSetupDone("guideSourceExChange");
            }
        } catch (Exception e) {
            AppState.instance.markSetupDone("guideSourceExChange");
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null view or an unknown id does nothing; the lySource test is negated, so the popup
        // code sits in the else branch.
        Integer num = null;
        if (v != null) {
            num = Integer.valueOf(v.getId());
        }
        if (num == null || num.intValue() != R.id.lySource) {
            if (num != null && num.intValue() == R.id.backBtn) {
                finish();
            } else if (num != null && num.intValue() == R.id.searchBtn) {
                startActivity(new Intent(this, SearchSuggestActivity.class));
            }
        } else {
            PopupInfo popupSettings = new PopupInfo();
            // hasShadowBg false shows the popup without a dimmed backdrop.
            popupSettings.hasShadowBg = false;
            SourceItemClickListener listener = new SourceItemClickListener(this, 2);
            String title = getResources().getString(R.string.choose_source);
            String[] array = (String[]) this.sourceNames.toArray(new String[0]);
            CenterListPopupView popupView = new CenterListPopupView(this);
            popupView.title = title;
            popupView.data = array;
            popupView.iconIds = null;
            // -1 leaves no row preselected.
            popupView.checkedPosition = -1;
            popupView.selectListener = listener;
            popupView.popupInfo = popupSettings;
            popupView.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Hands the raw click to the interface's shared onClick logic, passing this activity as
        // the receiver.
        NoDoubleClickListener.DefaultImpls.onClick(this, view);
    }
}
