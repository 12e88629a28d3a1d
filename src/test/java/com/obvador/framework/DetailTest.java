/*
 * Robolectric tests of the video detail and TV detail screens against HostApp's local server. open
 * builds a Video from JSON, has startMovieDetailWithDefaults start the detail from a bare
 * activity, and builds MovieDetailActivity from that intent; fragment and player then reach the
 * detail fragment and its MetaVideoView. engine runs before each test: it makes every media
 * address prepare at once, records the server's base URL, and clears the cached VIP and new-user
 * values. Most tests wait through StartTest.waitFor until the player has a current URL, then
 * compare it with server paths built from base.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMovieDetailBinding;
import com.obvador.framework.databinding.FragmentTvDetailBinding;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.player.dk.view.MetaVideoView;
import com.obvador.framework.widget.CommonListPopup;
import com.obvador.framework.widget.SendMessagePopup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AppState;
import unnamed.GreenDaoHelperKt;
import unnamed.KeyValueStore;
import unnamed.Media;
import unnamed.MovieDetailFragment;
import unnamed.TvCatalogDetailFragment;
import unnamed.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video's detail (MovieDetailActivity, as the lists open it) loads the source's episodes, and the
 * episode picked is resolved through the source and handed to the player; positions are resumed; the VIP lock holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DetailTest {
    /**
     * Server base URL with no trailing slash, so base + "/media/..." gives exact URLs.
     */
    private String base;

    @Before
    public void engine() {
        // the media engine under Robolectric: every address prepares at once, 10 minutes long
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The regex removes one trailing slash; without it the joined paths would hold a double
        // slash and the URL comparisons would fail.
        base = HostApp.server().baseUrl().replaceAll("/$", "");
        // the app keeps these in static fields: a new process starts without them
        AppState.cachedVipValue = null;
        AppState.cachedNewUser = null;
    }

    /** The video a Jssptv list gives (source 5: its id, video type in ext), opened the way the lists open it. */
    private ActivityController<MovieDetailActivity> open(String id, String title) {
        return open(id, title, 5, "", "1");
    }

    /**
     * The JSON is built by concatenation, so id, title, url and ext must contain no quotes or
     * backslashes.
     */
    private ActivityController<MovieDetailActivity> open(String id, String title, long source, String url, String ext) {
        Video video = new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"source\":" + source + ",\"duration\":\"\","
                + "\"summary\":\"\",\"tags\":[],\"url\":\"" + url + "\",\"season\":\"\",\"artists\":\"\",\"rate\":\"\",\"state\":\"\","
                + "\"sourceName\":\"\",\"ext\":\"" + ext + "\"}", Video.class);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the started intent is used; the bare list activity is never shown.
        MovieDetailActivity.MovieDetailCompanion.startMovieDetailWithDefaults(list, video, 7, 12);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // setup runs create, start and resume, so the detail starts loading at once.
        return Robolectric.buildActivity(MovieDetailActivity.class, intent).setup();
    }

    /**
     * Returns the first detail fragment whether or not its view is ready; having none fails the
     * test.
     */
    private static MovieDetailFragment fragment(Activity detail) {
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof MovieDetailFragment) return (MovieDetailFragment) f;
        }
        throw new AssertionError("no detail fragment");
    }

    private static MetaVideoView player(MovieDetailFragment f) {
        return ((FragmentMovieDetailBinding) f.getBinding()).detailPlayer;
    }

    /** Taps episode i in the detail's episode row (the row's own item click). */
    private static void tapEpisode(MovieDetailFragment f, int i) {
        RecyclerView row = ((FragmentMovieDetailBinding) f.getBinding()).recyclerView;
        // Scrolling first makes the row lay out a holder for i; without it
        // findViewHolderForAdapterPosition returns null for an item off screen.
        row.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(i);
        assertNotNull("episode " + i + " is not in the row", holder);
        // Clicking the item view runs the row's own click listener, with its lock and selection
        // checks.
        holder.itemView.performClick();
    }

    @Test
    public void pickedEpisodeIsResolvedAndHandedToThePlayer() throws Exception {
        MovieDetailFragment f = fragment(open("501", "Blue Sky Diary").get());
        // The first episode plays on opening, so a non-null URL marks the first resolution as
        // done.
        StartTest.waitFor(() -> player(f).getCurrentUrl() != null);
        FragmentMovieDetailBinding b = (FragmentMovieDetailBinding) f.getBinding();
        assertEquals("Blue Sky Diary", b.detailTitle.getText().toString());
        // The server's video has two episodes, and episode 0 resolves to ep1.m3u8.
        assertEquals(2, f.getSeriesAdapter().getData().size());
        assertEquals(base + "/media/ep1.m3u8", player(f).getCurrentUrl());

        tapEpisode(f, 1);
        // Tapping episode 1 must resolve again through the source and switch the player to
        // clip.mp4, with the adapter's selection following.
        StartTest.waitFor(() -> (base + "/media/clip.mp4").equals(player(f).getCurrentUrl()));
        assertEquals(base + "/media/clip.mp4", player(f).getCurrentUrl());
        assertEquals(1, f.getSeriesAdapter().getSelectedIndex());
    }

    /** A video of a CMS site (source 1101, one play line) opens its detail; no episode is its own backup. */
    @Test
    public void cmsSiteVideoOpensItsDetail() throws Exception {
        MovieDetailFragment f = fragment(open("1112", "Sky Kite", 1101, "/video/1112.html", "/video/1112.html").get());
        StartTest.waitFor(() -> f.getSeriesAdapter().getData().size() == 1);
        assertEquals("Sky Kite", ((FragmentMovieDetailBinding) f.getBinding()).detailTitle.getText().toString());
        Media episode = f.getSeriesAdapter().getData().get(0);
        // The single play line gives one episode with the title the server's page carries.
        assertEquals("正片", episode.getTitle());
        // The backup list, when there is one, must not contain the episode itself, checked by
        // identity.
        assertFalse(episode.getBackup() != null && episode.getBackup().stream().anyMatch(m -> m == episode));
    }

    /**
     * A CMS site's episode has no media URL until its play page is loaded in a WebView (the host's page
     * engine), whose media request is the episode's media; the next episode is found the same way.
     */
    private void cmsEpisodesPlay(String id, String title, long source) throws Exception {
        String site = base.replace("127.0.0.1", "localhost");
        MovieDetailFragment f = fragment(open(id, title, source, "/video/" + id + ".html", "/video/" + id + ".html").get());
        // A longer 25 s wait, because each episode's play page has to load before its media is
        // known.
        StartTest.waitFor(25000, () -> (site + "/media/ep1.m3u8").equals(player(f).getCurrentUrl()));
        assertEquals(site + "/media/ep1.m3u8", player(f).getCurrentUrl());
        tapEpisode(f, 1);
        StartTest.waitFor(25000, () -> (site + "/media/clip.mp4").equals(player(f).getCurrentUrl()));
        assertEquals(site + "/media/clip.mp4", player(f).getCurrentUrl());
    }

    @Test
    public void yinghuaEpisodesPlayTheMediaTheirPagesLoad() throws Exception {
        cmsEpisodesPlay("1111", "Moon Lantern", 1101);
    }

    @Test
    public void qdmEpisodesPlayTheMediaTheirPagesLoad() throws Exception {
        cmsEpisodesPlay("1121", "River Song", 1102);
    }

    @Test
    public void savedPositionIsResumedOnReopening() throws Exception {
        // progress is kept for the sources of the start's list: the server's watch list names Jssptv
        HostApp.server().setSplashMode("watch");
        // The setting is read at start, so it is set before the welcome screen runs.
        HostApp.server().setSetting("watch_source", "[5]");
        try {
            StartTest.start(WelcomeActivity.class);
            // Waits until the start has stored the setting locally, then checks that the history
            // sources include 5.
            StartTest.waitFor(() -> "[5]".equals(KeyValueStore.getStringOriginalValue("watch_source", null)));
            assertTrue(AppState.getHistorySources().contains(5L));

            ActivityController<MovieDetailActivity> first = open("502", "Iron Garden");
            MovieDetailFragment f = fragment(first.get());
            StartTest.waitFor(() -> player(f).getCurrentUrl() != null && player(f).isPlaying());
            // Seeks to 42 s, then runs the main looper so the seek is applied before the screen is
            // torn down.
            player(f).seekTo(42000);
            shadowOf(Looper.getMainLooper()).idle();
            // Tearing the detail down is what saves the position, and the save lands later, hence
            // the wait on the stored value for source 5 and video 502.
            first.pause().stop().destroy();
            StartTest.waitFor(() -> GreenDaoHelperKt.loadVideoPosition(5, "502", 0, null) == 42000);

            MovieDetailFragment again = fragment(open("502", "Iron Garden").get());
            StartTest.waitFor(() -> player(again).getCurrentUrl() != null);
            // The reopened video plays clip.mp4 and starts at the saved 42000 ms.
            assertEquals(base + "/media/clip.mp4", player(again).getCurrentUrl());
            assertEquals(42000, player(again).getMCurrentPosition());
        } finally {
            // Clears the setting even on failure, so later tests start without a watch list.
            HostApp.server().setSetting("watch_source", null);
        }
    }

    @Test
    public void lockedEpisodeIsRefusedWithoutVip() throws Exception {
        // a user past the new-user opens, whose 7-day trial lies behind
        KeyValueStore.setIntValue("app_open_num_cn", 10);
        // device_v holds seconds, and now minus 86400 is one day ago.
        KeyValueStore.setIntValue("device_v", (int) (System.currentTimeMillis() / 1000 - 86400));
        MovieDetailFragment f = fragment(open("503", "Tide Clock").get());
        StartTest.waitFor(() -> player(f).getCurrentUrl() != null);
        String playing = player(f).getCurrentUrl();
        // 6 episodes: the lock covers numbers 5..6 (0-based index 5, the last episode)
        assertTrue(f.skipIndexes.contains(5));
        // Clears recorded dialogs, so the wait only sees one shown by the tap.
        ShadowDialog.reset();

        tapEpisode(f, 5);
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A shown dialog, an unchanged player URL and a selection still at 0 together prove the
        // locked episode never played.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(playing, player(f).getCurrentUrl());
        assertEquals(0, f.getSeriesAdapter().getSelectedIndex());
    }

    /** The TV detail locks a catalogue's later channels for a non-VIP user; tapping one asks for VIP. */
    @Test
    public void lockedTvChannelIsRefusedWithoutVip() throws Exception {
        // a user past the new-user opens, whose trial lies behind, in a verified app (the splash check answers "{}")
        KeyValueStore.setIntValue("app_open_num_cn", 10);
        KeyValueStore.setIntValue("device_v", (int) (System.currentTimeMillis() / 1000 - 86400));
        HostApp.server().setSplashMode("full");
        StartTest.start(WelcomeActivity.class);
        // The TV detail is opened directly with isTv and a theme JSON rather than through open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("isTv", true)
                .putExtra("theme", "{\"id\":\"4\",\"title\":\"TV\",\"source\":5}");
        FragmentActivity detail = (FragmentActivity) Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        TvCatalogDetailFragment tv = StartTest.fragment(detail.getSupportFragmentManager(), TvCatalogDetailFragment.class);
        FragmentTvDetailBinding b = (FragmentTvDetailBinding) tv.getBinding();
        StartTest.waitFor(() -> b.detailPlayer.getCurrentUrl() != null);
        String playing = b.detailPlayer.getCurrentUrl();
        // the first channel has 6 streams: the lock covers numbers 5..6, so the sixth channel (index 5)
        assertEquals(7, tv.mTvTitleAdapter.getData().size());
        // The locked set holds index 5.
        assertTrue(tv.getMSourceUrls().contains(5));
        ShadowDialog.reset();

        // Same scroll-then-click as tapEpisode, on the TV detail's row, so its own item listener
        // runs.
        b.recyclerView.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        b.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(playing, b.detailPlayer.getCurrentUrl());
        // The channel selection stays on the first one.
        assertEquals(0, tv.mTvTitleAdapter.getSelectedIndex());
    }

    /** The scale button lists the four scales; the pick is shown as the scale. */
    @Test
    public void pickedScaleIsShown() throws Exception {
        HostApp.server().setSplashMode("full");
        StartTest.start(WelcomeActivity.class);
        Activity detail = open("501", "Blue Sky Diary").get();
        FragmentMovieDetailBinding b = (FragmentMovieDetailBinding) fragment(detail).getBinding();
        // The scale button opens a CommonListPopup in the window; it has four rows, and row 2 is
        // the 4:3 scale.
        b.lyResolution.performClick();
        StartTest.waitFor(() -> StartTest.find(detail.getWindow().getDecorView(), CommonListPopup.class) != null);
        RecyclerView list = StartTest.find(detail.getWindow().getDecorView(), CommonListPopup.class).recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The label changes as soon as the row is clicked, with no wait.
        assertEquals("4:3", b.resolutionTv.getText().toString());
    }

    /** The speed pick is shown and played at; the player's progress runs on with the clock. */
    @Test
    public void pickedSpeedPlaysOn() throws Exception {
        HostApp.server().setSplashMode("full");
        StartTest.start(WelcomeActivity.class);
        Activity detail = open("501", "Blue Sky Diary").get();
        MovieDetailFragment f = fragment(detail);
        FragmentMovieDetailBinding b = (FragmentMovieDetailBinding) f.getBinding();
        StartTest.waitFor(() -> player(f).isPlaying());
        // Two speeds in a row, so a change from one non-default speed to another is covered as
        // well.
        for (String speed : new String[] {"1.5x", "2.0x"}) {
            b.lySpeed.performClick();
            StartTest.waitFor(() -> speedRow(detail, speed) != null);
            speedRow(detail, speed).performClick();
            assertEquals(speed, b.speedTv.getText().toString());
            // The label without its x parses to the exact speed the player reports.
            assertEquals(Float.parseFloat(speed.replace("x", "")), player(f).getSpeed(), 0f);
            long position = player(f).getCurrentPosition();
            // the clock runs 10 s on in a bounded number of tasks (no task reposts itself at the same instant forever)
            long end = SystemClock.uptimeMillis() + 10000;
            // runOneTask advances the paused clock to each next task; the 100000 cap ends the loop
            // even if the clock never reaches the end.
            for (int tasks = 0; tasks < 100000 && SystemClock.uptimeMillis() < end; tasks++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Reaching the end time proves the clock moved 10 s, and a larger position proves
            // playback moved with it.
            assertTrue(SystemClock.uptimeMillis() >= end);
            assertTrue(player(f).getCurrentPosition() > position);
        }
    }

    /** The row of the shown speed list whose text is label. */
    private static View speedRow(Activity detail, String label) {
        // Null while the speed list is not shown yet, so waitFor keeps polling.
        AttachListPopupView popup = StartTest.find(detail.getWindow().getDecorView(), AttachListPopupView.class);
        // The rows are the children of the ScrollView's first child, and each row's first TextView
        // holds its label.
        ViewGroup rows = popup == null ? null : (ViewGroup) StartTest.find(popup, ScrollView.class).getChildAt(0);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (label.equals(StartTest.find(rows.getChildAt(i), TextView.class).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The report button opens the message popup prefilled with the episode; an emptied text sends nothing, the prefilled one reaches the server. */
    @Test
    public void reportSendsTheEpisodeMessageButNotAnEmptyOne() throws Exception {
        Activity detail = open("501", "Blue Sky Diary").get();
        MovieDetailFragment f = fragment(detail);
        StartTest.waitFor(() -> f.getSeriesAdapter().getData().size() == 2);
        // Number of bodies the server held before the loop; both rounds compare against it.
        int before = HostApp.server().messageBodies().size();
        String sent = null;
        // The first round sends blank text, the second sends the prefilled text.
        for (boolean empty : new boolean[]{true, false}) {
            ((FragmentMovieDetailBinding) f.getBinding()).feedback.performClick();
            StartTest.waitFor(() -> StartTest.find(detail.getWindow().getDecorView(), SendMessagePopup.class) != null);
            SendMessagePopup popup = StartTest.find(detail.getWindow().getDecorView(), SendMessagePopup.class);
            EditText edit = popup.findViewById(R.id.edt_message);
            // The popup opens prefilled with text that names the video.
            assertTrue(edit.getText().toString().contains("Blue Sky Diary"));
            if (empty) {
                edit.setText("  ");
            }
            // The trimmed text of the second round is what the server must receive.
            sent = edit.getText().toString().trim();
            popup.findViewById(R.id.btn_send_message).performClick();
            StartTest.waitFor(() -> HostApp.server().messageBodies().size() > before);
            // The blank round must leave the count unchanged, and the prefilled round adds exactly
            // one.
            assertEquals(empty ? before : before + 1, HostApp.server().messageBodies().size());
            // A real 1.1 s pause separates the two rounds before the button is used again.
            Thread.sleep(1100);
        }
        // The single body received is the trimmed prefilled text.
        assertEquals(sent, HostApp.server().messageBodies().get(before));
    }
}
