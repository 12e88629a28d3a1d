/*
 * Drives the app's live tab and sports schedule under Robolectric against the host's local test
 * server, starting from the welcome screen in the server's "full" splash mode before every test.
 * Tests reach a main-screen page with tab and tap list rows with tapRow. Robolectric only records
 * the activity a tap starts, so detail then builds that activity from the captured intent and
 * returns the fragment it hosts. All waiting goes through StartTest.waitFor polls, and the
 * schedule tests find match rows through group by the first video's title.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentLiveDetailBinding;
import com.obvador.framework.databinding.FragmentTvDetailBinding;
import com.obvador.framework.databinding.FragmentZhiboBinding;
import com.obvador.framework.host.HostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.KeyValueStore;
import unnamed.LiveDetailFragment;
import unnamed.SportGroup;
import unnamed.SportScheduleFragment;
import unnamed.TvCatalogDetailFragment;
import unnamed.TvLiveCatalog;
import unnamed.Video;
import unnamed.ZhiBoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live tab lists the catalogs of the live sources (their pages), and a catalog's channels play in the
 * TV detail; the sports schedule lists the day's matches, and a tapped live match opens its streams in the live player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LiveTest {
    /**
     * Server root with no trailing slash; the expected stream URLs are built by appending
     * "/media/..." paths to it.
     */
    private String base;
    /**
     * The activity StartTest.start returns for the welcome screen; tab() looks up the tab bar on
     * it, and the tests read the intents it starts through its shadow.
     */
    private Activity main;

    @Before
    public void fullMode() throws Exception {
        // Every source the shadow media player prepares reports a duration of 600000 ms (ten
        // minutes) and no preparation delay, so playback can begin without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The "/$" pattern removes only one slash at the very end, so a URL ending in "/" loses
        // that slash and appended paths get exactly one.
        base = HostApp.server().baseUrl().replaceAll("/$", "");
        // the TV and live detail variants are those of a verified app (the splash check answers "{}")
        HostApp.server().setSplashMode("full");
        // Startup runs through the welcome screen; every test here depends on "g_p_check" reading
        // 2 afterwards, and any other value fails them all at setup.
        main = StartTest.start(WelcomeActivity.class);
        assertEquals(2, KeyValueStore.getIntValue("g_p_check", 0));
    }

    /** The main screen's tab i, selected as a tap selects it, once its page is shown. */
    private <T extends Fragment> T tab(int i, Class<T> type) throws Exception {
        // Polls until the bar has more than i tabs, because getTabAt(i) returns null for an index
        // not yet added.
        TabLayout tabs = main.findViewById(R.id.tab);
        StartTest.waitFor(() -> tabs.getTabCount() > i);
        tabs.getTabAt(i).select();
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        // Selecting a tab attaches its page later, so the fragment is polled for, and the lookup
        // after the wait is returned.
        StartTest.waitFor(() -> StartTest.fragment(fm, type) != null);
        return StartTest.fragment(fm, type);
    }

    /** Taps row i of a list as the user does. */
    private static void tapRow(RecyclerView list, int i) {
        // Scrolling and then idling the main looper lets the list lay out row i; without this,
        // findViewHolderForAdapterPosition returns null for a row that was off screen.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " is not shown", holder);
        holder.itemView.performClick();
        // Idling again runs whatever the click posted, such as starting an activity or showing a
        // dialog, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes MovieDetailActivity through create, start and resume, so its fragments are
     * attached. The first attached fragment of the requested type is returned, and a missing one
     * fails with the type's name.
     */
    private static <T extends Fragment> T detail(Intent intent, Class<T> type) {
        Activity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void liveTabListsTheLiveSourcesCatalogsAndOneListsItsChannels() throws Exception {
        // Tab 2 is the live list; the wait asks for at least two catalogs, one for each live
        // source.
        ZhiBoFragment list = tab(2, ZhiBoFragment.class);
        StartTest.waitFor(() -> list.getMAdapter().getData().size() >= 2);
        // the pages of the app's live sources (1101, 1102), each saved once as a catalog
        List<String> names = new ArrayList<>();
        // Stays -1 until a catalog matches. Only the first catalog whose JSON names source 1101
        // and whose name equals the expected one is recorded, as its index in names.
        int anime = -1;
        for (TvLiveCatalog c : list.getMAdapter().getData()) {
            names.add(c.getName());
            if (anime < 0 && c.getJson().contains("\"source\":1101") && "动漫".equals(c.getName())) anime = names.size() - 1;
        }
        assertTrue(names.toString(), anime >= 0);
        // A pull-to-refresh must replace the list, not add to it, so the count after the reload
        // must equal the count before.
        list.refresh();
        StartTest.waitFor(() -> !((FragmentZhiboBinding) list.getViewBinding()).refreshLayout.isRefreshing());
        assertEquals(names.size(), list.getMAdapter().getData().size());

        tapRow(((FragmentZhiboBinding) list.getViewBinding()).recyclerView, anime);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The tapped catalog starts the detail with the isTv flag, which selects the TV catalog
        // detail fragment.
        assertTrue(next.getBooleanExtra("isTv", false));
        TvCatalogDetailFragment tv = detail(next, TvCatalogDetailFragment.class);
        FragmentTvDetailBinding b = (FragmentTvDetailBinding) tv.getBinding();
        // the catalog's channels are the videos of its theme; the first one's detail is loaded
        StartTest.waitFor(() -> "Moon Lantern".equals(b.detailTitle.getText().toString()));
        List<String> channels = new ArrayList<>();
        for (Video v : tv.mTvTitleAdapter.getData()) channels.add(v.getTitle());
        assertEquals(List.of("Moon Lantern"), channels);
        assertEquals("Moon Lantern", b.detailTitle.getText().toString());
        // The loaded channel carries two media entries.
        assertEquals(2, tv.mVideo.getMedias().size());
    }

    /** A channel's stream is the media its play page loads (the host's page engine); a tapped channel plays its own. */
    @Test
    public void catalogChannelsPlayTheMediaTheirPagesLoad() throws Exception {
        ZhiBoFragment list = tab(2, ZhiBoFragment.class);
        StartTest.waitFor(() -> list.getMAdapter().getData().size() >= 2);
        // The first catalog from source 1102 is chosen. If none exists, get() throws
        // IndexOutOfBoundsException and the test fails.
        int catalog = 0;
        while (!list.getMAdapter().getData().get(catalog).getJson().contains("\"source\":1102")) catalog++;
        tapRow(((FragmentZhiboBinding) list.getViewBinding()).recyclerView, catalog);
        TvCatalogDetailFragment tv = detail(shadowOf(main).getNextStartedActivity(), TvCatalogDetailFragment.class);
        FragmentTvDetailBinding b = (FragmentTvDetailBinding) tv.getBinding();
        String site = base.replace("127.0.0.1", "localhost");
        // The long timeout allows for the channel's page to be loaded and its media found before
        // the player is set.
        StartTest.waitFor(25000, () -> (site + "/media/ep1.m3u8").equals(b.detailPlayer.getCurrentUrl()));
        assertEquals("River Song", b.detailTitle.getText().toString());
        assertEquals(site + "/media/ep1.m3u8", b.detailPlayer.getCurrentUrl());

        // Row 1 is the second channel; tapping it has to switch both the player URL and the title.
        tapRow(b.recyclerView, 1);
        StartTest.waitFor(25000, () -> (site + "/media/clip.mp4").equals(b.detailPlayer.getCurrentUrl()));
        assertEquals("Paper Boat", b.detailTitle.getText().toString());
        assertEquals(site + "/media/clip.mp4", b.detailPlayer.getCurrentUrl());
    }

    /** The TV detail dims exactly the channels its lock asks VIP for (a user whose trial lies behind). */
    @Test
    public void dimmedTvChannelsAreTheLockedOnes() throws Exception {
        // A tenth app open and a device_v timestamp one day (86400 s) before now are stored first.
        KeyValueStore.setIntValue("app_open_num_cn", 10);
        KeyValueStore.setIntValue("device_v", (int) (System.currentTimeMillis() / 1000 - 86400));
        // The cached VIP and new-user values are cleared so they are recomputed from the values
        // just stored instead of from earlier reads.
        AppState.cachedVipValue = null;
        AppState.cachedNewUser = null;
        // The theme JSON is passed directly, which opens the TV detail for that theme without
        // tapping through the live tab.
        TvCatalogDetailFragment tv = detail(new Intent(main, MovieDetailActivity.class).putExtra("isTv", true)
                .putExtra("theme", "{\"id\":\"4\",\"title\":\"TV\",\"source\":5}"), TvCatalogDetailFragment.class);
        // The rows are read only after the source URLs have loaded, since the lock state is
        // checked against them.
        StartTest.waitFor(() -> !tv.getMSourceUrls().isEmpty());
        RecyclerView list = ((FragmentTvDetailBinding) tv.getBinding()).recyclerView;
        // from the last channel up: each dimmed one asks for VIP, the first bright one plays without asking;
        // the first channel's 6 lines lock numbers 5 and 6, which are 0-based rows
        List<Integer> dimmedRows = new ArrayList<>();
        // Walks from the last row upward and stops at the first bright row. With rows 0 to 6 where
        // 5 and 6 are dimmed: row 6 and then row 5 each show a dialog and are recorded, row 4
        // plays without one, and the loop ends with [6, 5].
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            boolean dimmed = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name).getAlpha() < 1;
            // The reset makes getLatestDialog reflect only the tap on this row.
            ShadowDialog.reset();
            tapRow(list, i);
            assertEquals("channel " + i, dimmed, ShadowDialog.getLatestDialog() != null);
            if (!dimmed) break;
            dimmedRows.add(i);
        }
        assertEquals(List.of(6, 5), dimmedRows);
    }

    @Test
    public void tappedLiveMatchOpensItsStreams() throws Exception {
        SportScheduleFragment schedule = tab(1, SportScheduleFragment.class);
        // The adapter holds mixed item types; only SportGroup items are match rows, and each is
        // named by its first video's title.
        StartTest.waitFor(() -> schedule.mAdapter.getData().size() >= 3);
        List<String> rows = new ArrayList<>();
        for (Object item : schedule.mAdapter.getData()) {
            if (item instanceof SportGroup) rows.add(((SportGroup) item).getVideos().get(0).getTitle());
        }
        // the day's matches, in kick-off order
        assertEquals(List.of("Gold Bears - Iron Foxes", "Red Lions - Blue Hawks", "Green Owls - Grey Wolves"), rows);

        RecyclerView list = schedule.binding.recyclerView;
        // The group's index in the adapter data is its adapter position, which tapRow scrolls to
        // and clicks.
        tapRow(list, schedule.mAdapter.getData().indexOf(group(schedule, "Red Lions - Blue Hawks")));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isLive", false));
        LiveDetailFragment player = detail(next, LiveDetailFragment.class);
        FragmentLiveDetailBinding b = (FragmentLiveDetailBinding) player.getBinding();
        // Waits for any URL at all. Unlike the catalog channels, the live stream is expected at
        // the unchanged base URL.
        StartTest.waitFor(() -> b.detailPlayer.getCurrentUrl() != null);
        assertEquals("Red Lions - Blue Hawks", b.detailTitle.getText().toString());
        assertEquals(base + "/media/ep1.m3u8", b.detailPlayer.getCurrentUrl());
    }

    @Test
    public void pulledScheduleListsTheMatchesAgain() throws Exception {
        SportScheduleFragment schedule = tab(1, SportScheduleFragment.class);
        // The initial load must be finished and not refreshing before refresh() is called, so the
        // two loads cannot overlap.
        StartTest.waitFor(() -> group(schedule, "Green Owls - Grey Wolves") != null && !schedule.binding.refreshLayout.isRefreshing());
        schedule.refresh();
        StartTest.waitFor(() -> !schedule.binding.refreshLayout.isRefreshing());
        List<String> rows = new ArrayList<>();
        for (Object item : schedule.mAdapter.getData()) {
            if (item instanceof SportGroup) rows.add(((SportGroup) item).getVideos().get(0).getTitle());
        }
        // After the reload the same three matches appear once each, in the same order.
        assertEquals(List.of("Gold Bears - Iron Foxes", "Red Lions - Blue Hawks", "Green Owls - Grey Wolves"), rows);
    }

    @Test
    public void matchStartingLaterThanHalfAnHourHasNoStreamsYet() throws Exception {
        SportScheduleFragment schedule = tab(1, SportScheduleFragment.class);
        StartTest.waitFor(() -> group(schedule, "Green Owls - Grey Wolves") != null);
        // The match that starts later has no streams, so the tap starts no activity and shows the
        // no-streams toast instead.
        tapRow(schedule.binding.recyclerView, schedule.mAdapter.getData().indexOf(group(schedule, "Green Owls - Grey Wolves")));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.alert_sport_details_no_streams_message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first SportGroup whose first video has the given title, or null when no row
     * matches yet, which the waits above rely on.
     */
    private static SportGroup group(SportScheduleFragment schedule, String title) {
        for (Object item : schedule.mAdapter.getData()) {
            if (item instanceof SportGroup && title.equals(((SportGroup) item).getVideos().get(0).getTitle())) return (SportGroup) item;
        }
        return null;
    }
}
