/*
 * Robolectric tests of the app's launch. Each test sets HostApp's server to a splash mode, runs
 * WelcomeActivity through start until it launches its next screen, and then checks that screen,
 * the values left in KeyValueStore and the WorkManager work it queued. The static helpers step the
 * main looper in 100 ms slices of virtual time and add short real sleeps, so both posted callbacks
 * and other threads make progress. start and find are also called from VipTest and WebTest. The
 * assertions read stored values right after start returns, so they rely on start having run the
 * looper until the splash's work landed.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.function.BooleanSupplier;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.obvador.framework.activity.MainActivity;
import com.obvador.framework.activity.SearchSuggestActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.KeyValueStore;
import unnamed.MovieHomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: App, WelcomeActivity's splash check and counters, then MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StartTest {

    /** Runs the splash until it starts the next screen, and opens that screen. */
    static Activity start(Class<? extends Activity> first) throws Exception {
        // setup() takes the splash through create, start and resume, so its start-up work is
        // already under way before the polling begins.
        Activity activity = Robolectric.buildActivity(first).setup().get();
        // The budget is 15 s of real time. Each pass sleeps at least 20 ms, so there are at most
        // about 750 passes, which is up to roughly 75 s of virtual looper time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity takes the intent off the shadow's queue and returns null
            // until the splash has started something.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // Builds whatever class the intent names and passes the intent itself, so its
                // extras reach the new screen. The splash activity is left as it is.
                return Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(20);
        }
        // Reached only when no screen was started within the real-time budget.
        throw new AssertionError("the splash started no screen");
    }

    /** The first view of the type in the tree under v (popups and rows the screens show). */
    static <T> T find(View v, Class<T> type) {
        // Depth-first, with the node checked before its children, so passing a popup's own view
        // returns that view. Among several matches, the earliest in child order wins.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The instanceof test in the loop condition makes leaf views skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(10000, done);
    }

    static void waitFor(long millis, BooleanSupplier done) throws InterruptedException {
        // Unlike start, this checks done before each step and returns quietly on timeout, so
        // callers must assert the outcome themselves.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One last idle runs whatever is due now, without advancing the clock, so callbacks posted
        // in the step that made done true are flushed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown fragment of the type under fm, child fragments included. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // A matching fragment without a view is skipped, because it is not created or already
            // torn down. Its child fragments are still searched below.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static int tabs(Activity main) {
        // Throws if main's layout has no R.id.tab view, so it only suits MainActivity.
        return ((TabLayout) main.findViewById(R.id.tab)).getTabCount();
    }

    @Test
    public void watchAnswerOpensMainWithThreeTabs() throws Exception {
        // In "watch" mode the test expects g_p_check to be 1 and three tabs. The "none" test
        // expects 0 and two tabs, and the "full" test expects 2 and as many tabs as R.array.tabs.
        HostApp.server().setSplashMode("watch");
        Activity main = start(WelcomeActivity.class);
        assertTrue(main instanceof MainActivity);
        assertEquals(1, KeyValueStore.getIntValue("g_p_check", 0));
        assertEquals(3, tabs(main));
    }

    @Test
    public void mainAppliesTheServersConfigList() throws Exception {
        HostApp.server().setSplashMode("watch");
        start(WelcomeActivity.class);
        // The expected site is the server's base URL plus "share". It is applied after the main
        // screen is up, so the loop polls the stored value until it matches or 10 s pass.
        String expected = HostApp.server().baseUrl() + "share";
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(KeyValueStore.getStringValue("app_website", "")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(expected, AppState.getInstance().getWebsite(true));
    }

    @Test
    public void noAnswerKeepsTwoTabsAndQueuesTheRetry() throws Exception {
        HostApp.server().setSplashMode("none");
        Activity main = start(WelcomeActivity.class);
        assertEquals(0, KeyValueStore.getIntValue("g_p_check", 0));
        assertEquals(2, tabs(main));
        // get() blocks on the future WorkManager returns. A single entry means the retry was
        // queued exactly once under that unique name.
        List<WorkInfo> work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("metaInitWorker").get();
        assertEquals(1, work.size());
    }

    @Test
    public void confirmedAnswerVerifiesTheDevice() throws Exception {
        HostApp.server().setSplashMode("full");
        Activity main = start(WelcomeActivity.class);
        assertTrue(main instanceof MainActivity);
        assertEquals(2, KeyValueStore.getIntValue("g_p_check", 0));
        // the verified main screen: one tab per entry of R.array.tabs, the first one's page and title shown
        String[] labels = main.getResources().getStringArray(R.array.tabs);
        long end = System.currentTimeMillis() + 10000;
        // The tab bar is filled some time after start returns, so the test polls until it has any
        // tabs.
        while (tabs(main) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tab = main.findViewById(R.id.tab);
        assertEquals(labels.length, tab.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            // Each tab carries a custom view whose R.id.tv_tab text must equal the label at the
            // same index.
            assertEquals(labels[i], ((TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        }
        assertEquals(labels[0], ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position, so "f0" is the first page's fragment.
        Fragment first = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(String.valueOf(first), first instanceof MovieHomeFragment && first.getView() != null);
        // its search button opens the search entry
        main.findViewById(R.id.search_btn).performClick();
        // performClick records the start without running it; only the target class name is
        // compared.
        assertEquals(SearchSuggestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensAreCountedOncePerDay() throws Exception {
        HostApp.server().setSplashMode("none");
        // The date is formatted with the same pattern and locale the open counters use. The stored
        // day is set to an earlier one, so the first start counts as a new day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        KeyValueStore.setStringValue("app_open_day", "2020-01-01");
        KeyValueStore.setIntValue("app_open_num_cn", 4);
        KeyValueStore.setIntValue("app_day_open_num", 7);
        start(WelcomeActivity.class);
        assertEquals(today, KeyValueStore.getStringValue("app_open_day", ""));
        // Worked trace: the new day raises the total opens from 4 to 5 and resets the day's count
        // from 7 to 1. The second start on the same day leaves the total at 5 and raises the day's
        // count to 2.
        assertEquals(5, KeyValueStore.getIntValue("app_open_num_cn", 0));
        assertEquals(1, KeyValueStore.getIntValue("app_day_open_num", 0));
        start(WelcomeActivity.class);
        assertEquals(5, KeyValueStore.getIntValue("app_open_num_cn", 0));
        assertEquals(2, KeyValueStore.getIntValue("app_day_open_num", 0));
    }
}
