/*
 * Robolectric tests of the VIP trial, the activation code entered from the Me tab, the download
 * setting reserved for VIP users, the coins screen, the daily sign-in popup and the gift screen,
 * all run against HostApp's server. Each test launches through StartTest.start. It then reaches
 * later screens by switching MainActivity's pager, or by building a CommonFragmentActivity from
 * the intent the previous screen recorded. The @Before hook clears AppState's cached VIP and
 * new-user values, so stored values edited in KeyValueStore take effect when it is called again
 * mid-test. await pumps the main looper for up to 15 s and returns quietly, so each test follows
 * it with its own assertion.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentCoinsEarnBinding;
import com.obvador.framework.databinding.FragmentMineBinding;
import com.obvador.framework.databinding.FragmentWeekGiftBinding;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.utils.VipHelper;
import com.obvador.framework.widget.gift.AppSignPopup;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.CoinsEarnFragment;
import unnamed.GiftTimerFragment;
import unnamed.GreenDaoHelperKt;
import unnamed.InputSubmitListener;
import unnamed.KeyValueStore;
import unnamed.MineFragment;
import unnamed.StatisticsVideo;
import unnamed.VipSettingOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP trial, the activation code of the Me tab and the VIP gate, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class VipTest {

    @Before
    public void newProcess() {
        // the app keeps these in static fields: a new process starts without them
        AppState.cachedVipValue = null;
        // Both caches must be cleared. Otherwise isVip would keep answering from the values
        // computed before a test edited the store.
        AppState.cachedNewUser = null;
    }

    /**
     * Unlike StartTest.waitFor, this has no final idle after done holds, and its timeout is
     * longer.
     */
    private static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static MineFragment meTab(Activity main) throws Exception {
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // The one-slot array lets the lambda hand the fragment out, since a captured local must be
        // effectively final. The last matching fragment in the list wins.
        MineFragment[] me = new MineFragment[1];
        await(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    me[0] = (MineFragment) f;
                }
            }
            return me[0] != null;
        });
        assertNotNull("the Me tab was not shown", me[0]);
        return me[0];
    }

    @Test
    public void firstStartGivesANewUserTheTrialShownOnTheMeTab() throws Exception {
        HostApp.server().setSplashMode("watch");
        // Taken in seconds before the launch, so left is measured from before the trial could have
        // started. The bound, 7 × 86400 + 60 = 604860 s, allows a minute of slack.
        long now = System.currentTimeMillis() / 1000;
        MineFragment me = meTab(StartTest.start(WelcomeActivity.class));
        assertTrue(VipHelper.isVip());
        long left = VipHelper.INSTANCE.getVipExTime() - now;
        // seven days from the first start, or the next whole day for a new user whose device the server registered first
        assertTrue("trial ends in " + left + " s", left > 0 && left <= 7 * 86400 + 60);
        // Called directly so the binding reflects the current VIP state, whatever the fragment
        // drew when it was first shown.
        me.updateVipView();
        assertEquals(View.VISIBLE, ((FragmentMineBinding) me.getBinding()).vipLayout.getVisibility());
    }

    @Test
    public void anExpiredTrialIsRefusedTheVipOnlyDownloadSetting() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        // a week later, for a user past the new-user opens: the trial date lies behind
        KeyValueStore.setIntValue("app_open_num_cn", 10);
        // Seconds since the epoch, one day back, cast to int for the integer store.
        KeyValueStore.setIntValue("device_v", (int) (System.currentTimeMillis() / 1000 - 86400));
        // Re-clears the caches so the isVip call below reads the edited values.
        newProcess();
        assertFalse(VipHelper.isVip());
        int dirType = AppState.instance.getVideoDownDirType();
        CompoundButton toggle = new Switch(main);
        // The toggle is given the setting's current state and handed to the listener with that
        // same state. The assertions then check that the stored type did not change and that the
        // buy_vip toast was shown.
        toggle.setChecked(dirType != 0);
        new VipSettingOption().onCheckedChanged(toggle, dirType != 0);
        assertEquals(dirType, AppState.instance.getVideoDownDirType());
        assertEquals(main.getString(R.string.buy_vip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activationCodeTheServerDoesNotKnowIsRefusedAndAKnownOneIsUsedOnce() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        MineFragment me = meTab(main);
        // The listener is built on the Me tab fragment, and onConfirm sends the entered code off
        // to be checked.
        InputSubmitListener popup = new InputSubmitListener(me);

        // Resetting before each code makes shownToastCount count only the toasts caused by that
        // code's answer.
        ShadowToast.reset();
        popup.onConfirm("NOPE-1");
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("invalid code", ShadowToast.getTextOfLatestToast());
        // A refused code must leave user_jhm unset, and the accepted code below must set it.
        assertFalse(KeyValueStore.getBooleanValue("user_jhm", false));

        ShadowToast.reset();
        popup.onConfirm("ID200");
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(main.getString(R.string.user_join_message), ShadowToast.getTextOfLatestToast());
        assertTrue(KeyValueStore.getBooleanValue("user_jhm", false));

        // item 12 now tells the user a code was used instead of asking for one
        me.clickItems(12);
        // Idling lets the click's dialog show before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    /** The coins screen as the Me tab opens it (CommonFragmentActivity type 22). */
    private static CoinsEarnFragment coinsScreen(Activity main) throws Exception {
        // startWithSign only records an intent on main. The next line takes it, and the screen is
        // built from it so it gets the same extras.
        CommonFragmentActivity.LAUNCHER.startWithSign(main, false);
        Intent next = shadowOf(main).getNextStartedActivity();
        FragmentActivity earn = (FragmentActivity) Robolectric.buildActivity(CommonFragmentActivity.class, next).setup().get();
        CoinsEarnFragment[] fragment = new CoinsEarnFragment[1];
        await(() -> {
            for (Fragment f : earn.getSupportFragmentManager().getFragments()) {
                if (f instanceof CoinsEarnFragment && f.getView() != null) {
                    fragment[0] = (CoinsEarnFragment) f;
                }
            }
            return fragment[0] != null;
        });
        assertNotNull("the coins screen was not shown", fragment[0]);
        return fragment[0];
    }

    @Test
    public void watchingForCoinsWithNoAdAvailableTakesTheNoAdBranch() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        CoinsEarnFragment coins = coinsScreen(main);
        ShadowToast.reset();
        ((FragmentCoinsEarnBinding) coins.getBinding()).watchAdBtn.performClick();
        await(() -> ShadowToast.shownToastCount() > 0);
        // The watch button, with no ad to show, must end in the ad_limit_reached toast.
        assertEquals(main.getString(R.string.ad_limit_reached), ShadowToast.getTextOfLatestToast());
    }
    /**
     * Same depth-first, node-before-children order as StartTest.find, but it returns a plain View.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theStartShowsTheSignInPopupWhichCreditsTheServersCoinsOnceADay() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        // the main screen's dialog check (1 s after resume) shows the day's sign-in popup
        await(() -> find(main.getWindow().getDecorView(), AppSignPopup.class) != null);
        View popup = find(main.getWindow().getDecorView(), AppSignPopup.class);
        assertNotNull("no sign-in popup", popup);
        // The popup's button starts a screen. It is built as a CommonFragmentActivity from that
        // intent, and its start-up performs the sign-in.
        popup.findViewById(R.id.adBtn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        FragmentActivity earn = (FragmentActivity) Robolectric.buildActivity(CommonFragmentActivity.class, next).setup().get();
        // The sign-in answer arrives asynchronously, so the test waits on AppState's flag before
        // reading the coin count.
        await(() -> AppState.instance.isSignedToday());
        assertTrue(AppState.instance.isSignedToday());
        // the server's answer: a new device's coins (data.json defaults, 20) plus the gift (8)
        assertEquals(20 + 8, AppState.instance.getCoinCount());
        CoinsEarnFragment coins = null;
        for (Fragment f : earn.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoinsEarnFragment) {
                coins = (CoinsEarnFragment) f;
            }
        }
        assertNotNull(coins);
        FragmentCoinsEarnBinding b = (FragmentCoinsEarnBinding) coins.getBinding();
        assertEquals(String.valueOf(20 + 8), b.coinTv.getText().toString());
        // After a sign-in the coins screen shows the new total and disables its sign button.
        assertFalse(b.signBtn.isEnabled());
        // signing again the same day credits nothing, and the next start shows no popup
        coins.sign();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(20 + 8, AppState.instance.getCoinCount());
        // Counts the popups before showDialog runs again. An unchanged count afterwards means no
        // second popup was added the same day.
        int shown = count(main.getWindow().getDecorView());
        com.obvador.framework.activity.MainPresenterKt.showDialog(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, count(main.getWindow().getDecorView()));
    }

    private static int count(View v) {
        // Unlike find, this visits the whole tree and counts every AppSignPopup in it.
        int n = v instanceof AppSignPopup ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                n += count(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    /** The fragment of the given type a CommonFragmentActivity started with this intent shows. */
    private static <T extends Fragment> T shownBy(Intent intent, Class<T> type) throws Exception {
        // Asserting first gives a clear message when nothing was started, instead of failing
        // inside buildActivity.
        assertNotNull("no screen was started", intent);
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();
        Object[] shown = new Object[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        });
        assertNotNull(type.getSimpleName() + " was not shown", shown[0]);
        return type.cast(shown[0]);
    }

    @Test
    public void theGiftScreenListsTodaysGiftsOfWeekGiftJsonAndATappedGiftIsMarkedReceived() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        // 30 of today's watch time recorded for a source that counts towards the day (2, 14 and 15 do not)
        StatisticsVideo watched = new StatisticsVideo();
        watched.setDay(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        watched.setSourceId(8L);
        watched.setSeeTime(30L);
        watched.setNum(1L);
        // Written straight into the DAO with today's date, in the same format as the open
        // counters, so the gift screen sees 30 of watch time for source 8.
        AppState.daoSession.getStatisticsVideoDao().insert(watched);

        // Me tab item 11 -> the coins screen (type 22) -> its gift button -> the gift screen (type 17)
        meTab(main).clickItems(11);
        CoinsEarnFragment earn = shownBy(shadowOf(main).getNextStartedActivity(), CoinsEarnFragment.class);
        ((FragmentCoinsEarnBinding) earn.getBinding()).goGift.performClick();
        GiftTimerFragment gifts = shownBy(shadowOf(earn.requireActivity()).getNextStartedActivity(), GiftTimerFragment.class);
        // Waits until both lists are filled, with 2 daily gifts and 3 week gifts, since they load
        // asynchronously.
        await(() -> gifts.mDailyAdapter.getData().size() == 2 && gifts.mAdapter.getData().size() == 3);

        // the daily list holds week_gift.json's daily gifts against today's time, the week list its week gifts
        assertEquals(2, gifts.mDailyAdapter.getData().size());
        assertEquals("Daily gift 1", gifts.mDailyAdapter.getItem(0).getWeekGift().getTitle());
        assertEquals("Daily gift 2", gifts.mDailyAdapter.getItem(1).getWeekGift().getTitle());
        assertEquals(30L, gifts.mDailyAdapter.getItem(0).getWeekGift().getMinutes());
        assertEquals(3, gifts.mAdapter.getData().size());
        assertEquals("Week gift 1", gifts.mAdapter.getItem(0).getWeekGift().getTitle());

        // tapping the first daily gift's button marks its record received and shows it as got
        RecyclerView daily = ((FragmentWeekGiftBinding) gifts.getBinding()).recyclerViewDaily;
        // Idling lets the RecyclerView lay out and bind its rows. findViewHolderForAdapterPosition
        // returns null for a position that is not bound.
        shadowOf(Looper.getMainLooper()).idle();
        View button = daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn);
        assertTrue(button.isEnabled());
        // The record id is kept before the click so the stored row can be checked afterwards.
        long record = gifts.mDailyAdapter.getItem(0).getWeekGift().getRecordId();
        button.performClick();
        await(() -> !gifts.mDailyAdapter.getItem(0).getWeekGift().getEnable());
        assertFalse(gifts.mDailyAdapter.getItem(0).getWeekGift().getEnable());
        assertEquals(main.getString(R.string.gift_got), gifts.mDailyAdapter.getItem(0).getWeekGift().getActionText());
        // Clearing the session drops greenDAO's cached entities, so findUserGift reads the row
        // from the database and not a copy held in memory.
        AppState.daoSession.clear();
        assertEquals(Integer.valueOf(1), GreenDaoHelperKt.findUserGift(record).getReceived());
        // the other daily gift and the week gifts stay open
        assertTrue(gifts.mDailyAdapter.getItem(1).getWeekGift().getEnable());
        assertTrue(gifts.mAdapter.getItem(0).getWeekGift().getEnable());
    }
}
