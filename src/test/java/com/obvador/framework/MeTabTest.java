/*
 * Exercises the Me tab of the main screen and the popups and pages its rows open, with each test
 * starting the app from the welcome screen against the host's local server in a chosen splash
 * mode. meTab pages the ViewPager2 to a page and returns its MineFragment, whose clickItems(n)
 * runs the action of row n. Popups, server calls and the notice worker finish asynchronously, so
 * most tests poll: each pass idles the main looper for 100 ms and sleeps 20 ms of real time, until
 * the effect appears or a deadline passes. The assertions then check the UI, the stored values and
 * the server's records through HostApp.server().
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import com.google.android.material.tabs.TabLayout;

import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.MainActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMineBinding;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.widget.AppFeedBackPopup;
import com.obvador.framework.widget.AppWebsitePopup;
import com.obvador.framework.widget.NewSharePopup;
import com.obvador.framework.widget.gift.AppReviewPopup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DeviceIdentity;
import unnamed.GreenDaoHelperKt;
import unnamed.KeyValueStore;
import unnamed.MessageCountEvent;
import unnamed.MineFragment;
import unnamed.NoticeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab of MainActivity shows the device user the server registers (LoadUserCoroutine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MeTabTest {

    /** MainActivity's page (the Me tab) once its MineFragment is shown. */
    private static MineFragment meTab(Activity main, int page) throws Exception {
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        // setCurrentItem with smoothScroll false switches pages at once, but the fragment attaches
        // later, so it is polled for.
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        StartTest.waitFor(() -> StartTest.fragment(fm, MineFragment.class) != null);
        MineFragment me = StartTest.fragment(fm, MineFragment.class);
        // Fails with a readable message instead of a later NullPointerException if the wait timed
        // out.
        assertNotNull("the Me tab was not shown", me);
        return me;
    }

    @Test
    public void meTabShowsTheRegisteredUsersCoinsAndName() throws Exception {
        HostApp.server().setSplashMode("watch");
        // the server's event 999 for this device resets the setting flags (onUserInitialized)
        HostApp.server().setUserField(DeviceIdentity.getUniqueDeviceId(), "event", 999);
        Activity main = StartTest.start(WelcomeActivity.class);
        FragmentMineBinding binding = (FragmentMineBinding) meTab(main, 2).getBinding();
        // the server's coins for this device (20 for a new one); the app's own default before it answers is 500
        StartTest.waitFor(() -> coins().equals(binding.coinTv.getText().toString()));
        assertEquals(coins(), binding.coinTv.getText().toString());
        assertEquals(main.getString(R.string.guest_user), binding.nameTv.getText().toString());
        assertEquals("1", KeyValueStore.getStringValue("exv2002", "0"));
    }

    /**
     * The expected count is read from the server for this device, so the check follows whatever
     * the server holds rather than a fixed number.
     */
    private static String coins() {
        return String.valueOf(HostApp.server().coins(DeviceIdentity.getUniqueDeviceId()));
    }

    /** The rate row shows the review popup; five stars run Play's in-app review (no Play Store here: the store page opens). */
    @Test
    public void rateRowRunsTheInAppReview() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        // Row 14 is the rate row.
        meTab(main, 2).clickItems(14);
        AppReviewPopup popup = null;
        Intent opened = null;
        // The deadline is in real time, while each pass also advances the looper's clock by 100
        // ms.
        long end = System.currentTimeMillis() + 15000;
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The popup is looked up until found, and is rated only once. The listener is called
            // directly with 5 stars and fromUser true, as a user's touch reports it.
            if (popup == null && (popup = StartTest.find(main.getWindow().getDecorView(), AppReviewPopup.class)) != null) {
                RatingBar bar = StartTest.find(popup, RatingBar.class);
                bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5f, true);
            }
            // The loop ends as soon as the application records any started activity, which must be
            // a VIEW intent for the popup's url.
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the review popup was not shown", popup);
        assertNotNull("the review flow opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(popup.url, opened.getDataString());
    }

    /** A low rating in the rate row's popup opens the feedback popup; its text is stored at the server. */
    @Test
    public void lowRatingOpensFeedbackThatReachesTheServer() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        meTab(main, 2).clickItems(14);
        AppReviewPopup review = null;
        AppFeedBackPopup feedback = null;
        boolean clicked = false;
        long end = System.currentTimeMillis() + 15000;
        // The loop ends when the server holds the stored message. The body is the rating in
        // brackets followed by the text: a rating of 2f and the text "the player stalls" give
        // "[2.0] the player stalls".
        while (!HostApp.server().messageBodies().contains("[2.0] the player stalls") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (review == null && (review = StartTest.find(main.getWindow().getDecorView(), AppReviewPopup.class)) != null) {
                RatingBar bar = StartTest.find(review, RatingBar.class);
                bar.getOnRatingBarChangeListener().onRatingChanged(bar, 2f, true);
            }
            // The clicked flag makes save run once. After the click, feedback keeps the popup that
            // was used, so the not-null check below refers to it.
            if (!clicked && (feedback = StartTest.find(main.getWindow().getDecorView(), AppFeedBackPopup.class)) != null
                    && feedback.findViewById(R.id.edtFeedBack) != null) {
                ((android.widget.EditText) feedback.findViewById(R.id.edtFeedBack)).setText("the player stalls");
                // Two seconds of looper time pass between typing the text and pressing save.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                feedback.findViewById(R.id.btnSave).performClick();
                clicked = true;
            }
            Thread.sleep(20);
        }
        assertNotNull("the feedback popup was not shown", feedback);
        assertEquals(true, HostApp.server().messageBodies().contains("[2.0] the player stalls"));
    }

    private static BGABadgeLinearLayout messageBadge(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab);
        // The unread badge sits in the custom view of the last tab, under R.id.group.
        return tabs.getTabAt(tabs.getTabCount() - 1).getCustomView().findViewById(R.id.group);
    }

    /** Whether the last tab shows the unread badge once MainActivity has recounted it as on each resume. */
    private static boolean badgeAfterResume(Activity main) throws Exception {
        BGABadgeLinearLayout badge = messageBadge(main);
        boolean before = badge.isShowBadge();
        ((MainActivity) main).onMessageCountEvent(new MessageCountEvent());
        long end = System.currentTimeMillis() + 3000;
        // Waits up to 3 s for the badge to change. If it already shows the right state it never
        // changes, so the call returns after the timeout with that state either way.
        while (badge.isShowBadge() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return badge.isShowBadge();
    }

    /** The push worker stores the server's notice; the last tab shows the unread badge until the messages row's page has shown it. */
    @Test
    public void serverNoticeShowsWithTheUnreadBadgeUntilRead() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        long end = System.currentTimeMillis() + 10000;
        // Polls up to 10 s for the push worker to store the server's notice as unread.
        while (GreenDaoHelperKt.countUnreadNotices() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, GreenDaoHelperKt.countUnreadNotices());
        assertTrue(badgeAfterResume(main));

        // the messages row opens the notices page, which lists the notice and marks it read
        meTab(main, 2).clickItems(9);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(CommonFragmentActivity.class, opened).setup().get();
        RecyclerView list = null;
        end = System.currentTimeMillis() + 10000;
        // Keeps polling until the page's list exists, shows data, and the notice has been marked
        // read.
        while ((list == null || ((NoticeAdapter) list.getAdapter()).getData().isEmpty() || GreenDaoHelperKt.countUnreadNotices() > 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = StartTest.find(page.getWindow().getDecorView(), RecyclerView.class);
            Thread.sleep(20);
        }
        assertEquals("Welcome to the app", ((NoticeAdapter) list.getAdapter()).getData().get(0).getContent());
        assertEquals(0, GreenDaoHelperKt.countUnreadNotices());
        // With no unread notices left, the recount has to hide the badge.
        assertFalse(badgeAfterResume(main));
    }

    /** The websites row lists the "app_websites" sites in AppWebsitePopup; a row's go button opens that site's url. */
    @Test
    public void websitesRowListsTheSitesAndOpensOne() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        MineFragment me = meTab(main, 2);
        String home = HostApp.server().baseUrl() + "page";
        // Entries are separated by ";" and each is a name, "#", then a URL, which gives two sites,
        // Home and Store. They are stored before the row is tapped so the popup reads them when it
        // opens.
        KeyValueStore.setStringValue("app_websites", "Home#" + home + ";Store#" + HostApp.server().baseUrl() + "store");
        me.clickItems(10);
        View decor = main.getWindow().getDecorView();
        // Waits for both sites to be laid out as child rows of the popup's list.
        StartTest.waitFor(() -> {
            AppWebsitePopup shown = StartTest.find(decor, AppWebsitePopup.class);
            return shown != null && shown.recyclerView != null && shown.recyclerView.getChildCount() >= 2;
        });
        AppWebsitePopup popup = StartTest.find(decor, AppWebsitePopup.class);
        assertNotNull("the websites popup was not shown", popup);
        assertEquals(2, popup.recyclerView.getChildCount());
        assertEquals("Home", ((TextView) popup.recyclerView.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Store", ((TextView) popup.recyclerView.getChildAt(1).findViewById(R.id.titleTv)).getText().toString());
        // getNextStartedActivity removes one recorded intent per call, so looping until null
        // empties the queue and the next read can only be the go button's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // activities started before the tap
        }
        popup.recyclerView.getChildAt(0).findViewById(R.id.btnGo).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the go button opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(home, opened.getDataString());
    }

    /** The share row's popup sends its card (title, text, QR code) as a picture and earns the share event's coins; its copy button copies the link with this device's ref. */
    @Test
    public void shareRowSendsTheCardAndEarnsTheShareCoins() throws Exception {
        // the full answer: out of the store's check, the share popup (the check's plain store-link share aside)
        HostApp.server().setSplashMode("full");
        Activity main = StartTest.start(WelcomeActivity.class);
        // In full mode the Me tab is taken as the pager's last page rather than a fixed index.
        MineFragment me = meTab(main, ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter().getItemCount() - 1);
        String udid = DeviceIdentity.getUniqueDeviceId();
        // Server coins before sharing; the reward is measured against this baseline.
        int coins = HostApp.server().coins(udid);
        // Row 5 is the share row.
        me.clickItems(5);
        NewSharePopup popup = null;
        Intent chooser = null;
        long end = System.currentTimeMillis() + 15000;
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            popup = StartTest.find(main.getWindow().getDecorView(), NewSharePopup.class);
            // The buttons are used only once download is enabled. btn_patch is the copy checked on
            // the clipboard, and btn_download sends the card and records the chooser intent.
            if (popup != null && popup.findViewById(R.id.btn_download).isEnabled()) {
                popup.findViewById(R.id.btn_patch).performClick();
                popup.findViewById(R.id.btn_download).performClick();
                chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Thread.sleep(20);
        }
        assertNotNull("the share popup sent nothing", chooser);
        // The chooser intent carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the shared card, through the app's file provider
        android.net.Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening a stream on the card's content URI proves that the URI resolves to a readable
        // file.
        assertNotNull(main.getContentResolver().openInputStream(card));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link must end with this device's id as the ref parameter.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?ref=" + udid));
        end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the server's count to move, then requires exactly 5 more than the
        // baseline.
        while (HostApp.server().coins(udid) == coins && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(coins + 5, HostApp.server().coins(udid));
    }
}
