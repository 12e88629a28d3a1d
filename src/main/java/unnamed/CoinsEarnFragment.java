/*
 * Builds the earn-coins screen from its binding. Four buttons lead to the rewarded ad, the
 * check-in, the gift page and the share sheet, and three refreshes fill in the balance, today's ad
 * count and the check-in button. A check-in posts a gift event once per day. A reply, or a
 * duplicate-event error, records the day as signed and refreshes the views if they still exist.
 * Today's ad count comes from config row 2 and counts as zero unless that row is dated today.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.databinding.FragmentCoinsEarnBinding;
import com.obvador.framework.db.VideoPlayConfigDao;
import com.obvador.framework.widget.NewSharePopup;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The coin-earning screen: shows the coin balance and today's rewarded-ad count, and offers the
 * daily check-in, watching a rewarded ad for coins, the weekly gifts and sharing the app.
 */
public final class CoinsEarnFragment extends LazyLoadFragment<FragmentCoinsEarnBinding> {
    public static final Factory Companion = new Factory();
    /**
     * Both names refer to the same Factory instance, so either one may be used.
     */
    public static final Factory COMPANION = Companion;

    /** Builds the screen; sign asks it to check in as soon as it is shown. */
    public static final class Factory {
        public final CoinsEarnFragment create(boolean sign) {
            CoinsEarnFragment fragment = new CoinsEarnFragment();
            Bundle args = new Bundle();
            // This flag is read back in onViewCreated, so a screen built with create(true) checks
            // in the first time it is shown.
            args.putBoolean("sign", sign);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(R.string.earn_coins);
        }
        FragmentCoinsEarnBinding binding = getBinding();
        binding.watchAdBtn.setOnClickListener(v -> showWatchAdsAndEarnCoins());
        binding.signBtn.setOnClickListener(v -> sign());
        binding.goGift.setOnClickListener(v -> CommonFragmentActivity.LAUNCHER.startType17(requireContext()));
        binding.goShare.setOnClickListener(v -> share());
        // These refreshes run on every view creation, so coming back to the screen shows current
        // values.
        updateCoinCount();
        updateDailyCount();
        updateSignState();
        Bundle args = getArguments();
        if (args != null && args.getBoolean("sign", false)) {
            // Runs after the views are wired. If today is already signed, this only refreshes the
            // button.
            sign();
        }
    }

    /** Loads and shows a rewarded ad; the reward itself is granted by the ad callbacks. */
    public final void showWatchAdsAndEarnCoins() {
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), null, new WatchAdsRewardCoroutine(this, null), 3);
    }

    /** Shows the current balance. */
    public final void updateCoinCount() {
        getBinding().coinTv.setText(String.valueOf(AppState.instance.getCoinCount()));
    }

    /** Shows how many rewarded ads were watched today (kept in config row 2: date in config, count in exStr). */
    public final void updateDailyCount() {
        getBinding().dailyNum.setText(String.valueOf(todayAdCount()));
    }

    /** Today's rewarded-ad count; 0 when nothing is stored for today. */
    public static int todayAdCount() {
        try {
            // Formatted in the device's time zone, so the count reads zero once the local date
            // changes, even before anything rewrites the row.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            DaoSession session = AppState.daoSession;
            if (session == null) {
                return 0;
            }
            VideoPlayConfig data = session.getVideoPlayConfigDao().queryBuilder()
                    .where(VideoPlayConfigDao.Properties.Id.eq(2)).build().unique();
            // A row from an earlier day or a blank count gives 0: a row dated yesterday with count
            // 5 shows 0 today.
            if (data == null || !today.equals(data.getConfig()) || data.getExStr() == null || data.getExStr().trim().isEmpty()) {
                return 0;
            }
            // A count that is not a number throws NumberFormatException, and the catch below turns
            // it into 0.
            return Integer.parseInt(data.getExStr().trim());
        } catch (Exception e) {
            Timber.Forest.e(e);
            return 0;
        }
    }

    /** The check-in button is on until the user has checked in today. */
    public final void updateSignState() {
        // The button is disabled once the day is signed, so a second tap cannot post another
        // event.
        getBinding().signBtn.setEnabled(!AppState.instance.isSignedToday());
    }

    /** Checks in for today (once a day): the server credits the day's gift coins once per day's event id. */
    public final void sign() {
        if (AppState.instance.isSignedToday()) {
            updateSignState();
            return;
        }
        // Every attempt on the same day builds the same event id, and the Duplicate check in
        // onError relies on this.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        ApiClient.instance.postGiftEvent("sign-" + day, this, new ResponseCallback() {
            @Override
            public Type getResponseType() {
                return VipEventEntity.class;
            }

            @Override
            public void onSuccess(Object result) {
                VipEventEntity entity = (VipEventEntity) result;
                // Without an entity or an amount, the balance is not set and no toast shows, but
                // the day is still recorded as signed.
                if (entity != null && entity.getAmount() != null) {
                    AppState.instance.setDeviceCount(entity.getAmount());
                    AppUtilities.showShortMessageToast(entity.getTitle() + " +" + entity.getValue());
                }
                signed();
            }

            @Override
            public void onError(int code, String message) {
                // the server already counted today's sign-in: the day is signed, nothing more is credited
                if (TextMatcher.contains(message, "Duplicate")) {
                    signed();
                } else {
                    // Any other error leaves the day unsigned and the button enabled, so the user
                    // can try again.
                    AppUtilities.showInfoToast(String.valueOf(message));
                }
            }
        });
    }

    /**
     * Records the current time as the sign time. Views are refreshed only while the fragment's
     * view exists, because the reply can arrive after the view is gone.
     */
    private void signed() {
        KeyValueStore.setLongValue("sign_day_time", System.currentTimeMillis());
        if (getView() != null) {
            updateSignState();
            updateCoinCount();
        }
    }

    /** Opens the share sheet with the app's share text. */
    public final void share() {
        PopupInfo popupConfig = new PopupInfo();
        // An outside tap does not close the sheet; it moves up above the keyboard and can be
        // dragged.
        popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
        popupConfig.isMoveUpToKeyboard = true;
        popupConfig.enableDrag = true;
        Context context = requireContext();
        // The app label is used when no file provider is set.
        String fileProvider = AppUtilities.fileProvider;
        BasePopupView sharePopup = new NewSharePopup(context, AppState.instance.getShareText(), 0,
                fileProvider != null ? fileProvider : FrameworkData.appLabel);
        sharePopup.popupInfo = popupConfig;
        sharePopup.show();
    }
}
