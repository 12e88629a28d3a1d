/*
 * Shows two reward lists, weekly and daily, each row with a claim button, plus a banner ad, and
 * drives a one-second countdown. The work runs in coroutines launched on the fragment's scope:
 * onResume starts the first load, and the click listeners start a receive task. The update methods
 * build rows on the calling thread and then set them on an adapter inside a launched task. The
 * countDownTimer field is shared with GiftCountDownTimer, which posts the remaining seconds
 * through postRemainingTime and clears the field when it finishes; onDestroyView also cancels and
 * clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import com.obvador.framework.databinding.FragmentWeekGiftBinding;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class GiftTimerFragment extends LazyLoadFragment<FragmentWeekGiftBinding> {
    public static final int ZERO = 0;

    /**
     * Weekly list adapter; onResume checks whether it is empty to decide whether to load data.
     */
    public GiftRewardAdapter mAdapter;
    public GiftRewardAdapter mDailyAdapter;
    public LinearLayoutManagerWrapper layoutManager;
    public LinearLayoutManagerWrapper layoutManager1;
    /**
     * Non-null only while a countdown runs; startCountDown checks it so it does not start a second
     * timer.
     */
    public CountDownTimer countDownTimer;
    public long startMillis;
    public int index;
    public long endMillis;


    /**
     * Loading is driven from onResume instead, so this lazy-load hook does nothing.
     */
    @Override
    public final void loadData() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity it = getActivity();
        if (it != null) {
            Context context = AppUtilities.context;
            it.setTitle(context.getString(R.string.Weekly_reward));
        }
        // Both lists start empty and are filled by updateWeekGiftUI and updateDailyGiftUI.
        this.mAdapter = new GiftRewardAdapter(new ArrayList());
        mDailyAdapter = new GiftRewardAdapter(new ArrayList());
        this.layoutManager = new LinearLayoutManagerWrapper(getContext());
        this.layoutManager1 = new LinearLayoutManagerWrapper(getContext());
        getBinding().recyclerView.setLayoutManager(this.layoutManager);
        getBinding().recyclerView.setAdapter(this.mAdapter);
        getBinding().recyclerViewDaily.setLayoutManager(this.layoutManager1);
        getBinding().recyclerViewDaily.setAdapter(this.mDailyAdapter);
        // Only taps on the btn child view are reported. The tapped row's position and record id go
        // to updateCountdown, with true marking the weekly list.
        this.mAdapter.addChildClickViewIds(R.id.btn);
        this.mAdapter.setOnItemChildClickListener(
                (adapter, view12, position) ->
                        updateCountdown(this, position, mAdapter.getItem(position).getWeekGift().getRecordId(), true));
        mDailyAdapter.addChildClickViewIds(R.id.btn);
        mDailyAdapter.setOnItemChildClickListener((adapter, view1, position) ->
                updateCountdown(this, position, mDailyAdapter.getItem(position).getWeekGift().getRecordId(), false));
        // The banner container is shown only when a banner may be displayed. The play mode then
        // picks a standard or a sized banner, and nothing loads if no ads object is registered.
        if (FreeMeApp.isAdShowable(FreeMeApp.AdUnitTypes.BANNER)) {
            getBinding().adView.setVisibility(View.VISIBLE);
            if (AppPlayState.INSTANCE.getFlexiblePlay() == FlexibleType.BANNER) {
                AdConfig ads = AdsRegistry.INSTANCE.getAdsObject();
                if (ads != null) {
                    androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
                    FrameLayout frameLayout = getBinding().adView;
                    ads.loadBanner(requireActivity, frameLayout);
                }
            } else {
                AdConfig ads2 = AdsRegistry.INSTANCE.getAdsObject();
                if (ads2 != null) {
                    androidx.fragment.app.FragmentActivity requireActivity2 = requireActivity();
                    FrameLayout frameLayout2 = getBinding().adView;
                    ads2.loadSizedBanner(requireActivity2, frameLayout2, BannerAdSize.BANNER);
                }
            }
        } else {
            getBinding().adView.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the receive task for one row. whichAPi is the tapped gift's record id and fromWeek
     * tells which list it came from; both are passed to GiftReceiveTask together with the row
     * index.
     */
    public static final void updateCountdown(GiftTimerFragment fragment, final int index, final long whichAPi, final boolean fromWeek) {

        CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(fragment), ConfigHolder.primaryConfig, new GiftReceiveTask(whichAPi, fromWeek, fragment, index, null), 2);

    }


    public final void startCountDown(long balanceSec) {
        // Creates and starts the countdown once; a running timer is left alone.
        final class StartCountDownTask extends SuspendLambda implements Function2<Object, Object, Object> {
            StartCountDownTask(long seconds, Continuation<?> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                GiftTimerFragment fragment = GiftTimerFragment.this;
                if (fragment.countDownTimer == null) {
                    // Seconds become milliseconds: a balance of 90 gives 90000 ms, which
                    // GiftCountDownTimer counts down in 1000 ms steps.
                    long millis = balanceSec * 1000;
                    fragment.countDownTimer = new GiftCountDownTimer(GiftTimerFragment.this, millis);
                    CountDownTimer timer = GiftTimerFragment.this.countDownTimer;
                    if (timer != null) {
                        timer.start();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // create builds a fresh task for the coroutine machinery; invoke below creates one
                // and runs its body at once with Unit as the result.
                return (Continuation<Unit>) (Continuation) new StartCountDownTask(balanceSec, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                StartCountDownTask task = (StartCountDownTask) (Continuation) create((CoroutineScope) scope, (Continuation<?>) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }

        CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(this), null, new StartCountDownTask(balanceSec, null), 3);
    }


    @Override
    public final void onDestroyView() {
        // The timer is cancelled along with the view so no more ticks post updates for a view that
        // is gone. Setting it to null lets startCountDown start a new timer when the view is
        // recreated.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        // The banner is released through the binding's ad view before the superclass tears the
        // view down.
        AdConfig ads = AdsRegistry.INSTANCE.getAdsObject();
        if (ads != null) {
            ads.destroyBanner(getBinding().adView);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Data is requested only while the weekly list is empty, so returning to a filled screen
        // does not reload. updateWeekGiftUI or updateDailyGiftUI dismisses the loading dialog
        // shown here.
        if (this.mAdapter.getData().isEmpty()) {
            LazyLoadFragment.showLoadingDialog$default(this, null, false, 3, null);
            CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(this), ConfigHolder.primaryConfig, new OnResumeLoadCoroutine(this, null), 2);
        }
        // Banner resume and pause follow the fragment's lifecycle, using the active ads object.
        AdConfig ads = AdsRegistry.INSTANCE.getActiveAdsObject();
        if (ads != null) {
            ads.resumeBanner(getBinding().adView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdConfig ads = AdsRegistry.INSTANCE.getActiveAdsObject();
        if (ads != null) {
            ads.pauseBanner(getBinding().adView);
        }
    }

    /**
     * Wraps every gift in a row that carries one shared remaining-time text. It then sets the rows
     * on the weekly adapter inside a launched task and closes the loading dialog.
     */
    public final void updateWeekGiftUI(final List<GiftItem> list, final long j) {
        int size = CollectionsUtil.size(list);
        final List items = new ArrayList(size);
        for (GiftItem t : list) {
            String timeText = null;
            // j is a count of seconds, split into minutes and seconds; for example, 125 gives 2
            // and 5. For 0 or a negative value, every row gets a null time text.
            if (j > 0L) {
                try {
                    long minutes = j / 60;
                    long seconds = j % 60;
                    timeText = String.format("",
                            Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
                } catch (Exception e) {
                    // the item is shown without a remaining time
                }
            }
            items.add(new GiftItemWithTime(t, timeText));
        }

        // The constructor's list argument is not kept; invokeSuspend reads the captured items
        // list.
        final class UpdateWeekGiftTask extends SuspendLambda implements Function2<Object, Object, Object> {
            UpdateWeekGiftTask(List<GiftItemWithTime> list, Continuation<?> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                GiftTimerFragment.this.mAdapter.setList(items);
                GiftTimerFragment.this.dismissLoadingDialog();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new UpdateWeekGiftTask(items, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                UpdateWeekGiftTask task = (UpdateWeekGiftTask) (Continuation) create((CoroutineScope) scope, (Continuation<?>) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }

        CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(this), null, new UpdateWeekGiftTask(items, null), 3);
    }


    /**
     * Builds rows the same way as updateWeekGiftUI but targets the daily adapter, and closes the
     * loading dialog before the list is set.
     */
    public final void updateDailyGiftUI(final List<GiftItem> list, final long j) {
        int size = CollectionsUtil.size(list);
        final List<GiftItemWithTime> items = new ArrayList(size);
        for (GiftItem t : list) {
            String timeText = null;
            if (j > 0L) {
                try {
                    long minutes = j / 60;
                    long seconds = j % 60;
                    timeText = String.format("",
                            Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
                } catch (Exception e) {
                    // the item is shown without a remaining time
                }
            }
            items.add(new GiftItemWithTime(t, timeText));
        }

        final class UpdateDailyGiftTask extends SuspendLambda implements Function2<Object, Object, Object> {
            UpdateDailyGiftTask(List<GiftItemWithTime> list, Continuation<?> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                GiftTimerFragment.this.dismissLoadingDialog();
                GiftTimerFragment.this.mDailyAdapter.setList(items);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new UpdateDailyGiftTask(items, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                UpdateDailyGiftTask task = (UpdateDailyGiftTask) (Continuation) create((CoroutineScope) scope, (Continuation<?>) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }

        CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(this), null, new UpdateDailyGiftTask(items, null), 3);
    }


    /**
     * GiftCountDownTimer calls this on every tick with the whole remaining seconds, and with 0 on
     * finish. ApplyWeekGiftTime applies the value inside a task on the fragment's scope.
     */
    public static final void postRemainingTime(GiftTimerFragment fragment, long balanceSec) {
        try {
            CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(fragment), null, new ApplyWeekGiftTime(balanceSec, fragment, null), 3);
        } catch (Exception e) {
            // a failed update is skipped; the next tick posts again
        }
    }

    /**
     * Hands the claim result to RewardClaimCoroutine on the fragment's scope, together with str,
     * the row index, the remaining seconds and which list the row belongs to.
     */
    public static final void showRewardState(GiftTimerFragment fragment, int index, final String str, final long balanceSec, final boolean fromWeek) {
        CoroutinesUtilsKt.launch(CoroutinesUtilsKt.getScope(fragment), null, new RewardClaimCoroutine(fragment, str, fromWeek, index, balanceSec, null), 3);
    }

}
