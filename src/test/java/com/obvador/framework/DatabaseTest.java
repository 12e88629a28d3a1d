/*
 * Exercises the app's greenDAO helpers in GreenDaoHelperKt against meta.db under Robolectric: a
 * bookmark toggled on and off, play positions kept per episode and per node, trimming of the video
 * history and daily statistic counters. Each test writes through the helper functions and reads
 * back either through AppState.daoSession or through the helpers' own loaders. reopen swaps that
 * shared static session for one on a freshly opened meta.db, so a test can check what a restart
 * would still find.
 */
package com.obvador.framework;

import com.obvador.framework.host.HostApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.DaoMaster;
import unnamed.DatabaseHelper;
import unnamed.GreenDaoHelperKt;
import unnamed.HistoryVideoDb;
import unnamed.Video;
import unnamed.WebFavEntity;

import static org.junit.Assert.assertEquals;

/** meta.db through GreenDaoHelperKt, as the app opens it at start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DatabaseTest {

    /** Opens meta.db again, as the next start of the app does. */
    private static void reopen() {
        // Replacing the static session makes every later helper call in the test use the reopened
        // database rather than the session that did the writing.
        AppState.daoSession = new DaoMaster(new DatabaseHelper(RuntimeEnvironment.getApplication(), "meta.db", null)
                .getWritableDb()).newSession();
    }

    @Test
    public void webBookmarkIsKeptAcrossReopenAndTogglesOff() {
        // The first toggle of an address not yet stored adds it; the same call again further down
        // removes it, which the count of zero confirms.
        GreenDaoHelperKt.toggleWebFav("Home", "http://127.0.0.1/home");
        reopen();
        List<WebFavEntity> favs = AppState.daoSession.getWebFavDbDao().loadAll();
        assertEquals(1, favs.size());
        assertEquals("Home", favs.get(0).getTitle());
        GreenDaoHelperKt.toggleWebFav("Home", "http://127.0.0.1/home");
        assertEquals(0, AppState.daoSession.getWebFavDbDao().count());
    }

    @Test
    public void playPositionsAreKeptPerNodeAndWithoutOneInTheEpisodesRow() {
        Video video = new com.google.gson.Gson().fromJson("{\"id\":\"502\",\"title\":\"Iron Garden\",\"source\":5}", Video.class);
        GreenDaoHelperKt.saveTbVideoExs1(video, 0, "http://127.0.0.1/media/clip.mp4");
        GreenDaoHelperKt.saveTbVideoPosition(video, 0, 42000, false, null);
        GreenDaoHelperKt.saveTbVideoPosition(video, 0, 7000, false, "1");
        GreenDaoHelperKt.saveTbVideoPosition(video, 0, 9000, false, "2");
        // the episode's row (the played address and the position) and one row per node
        assertEquals(3, AppState.daoSession.getTbVideoDao().count());
        // A null node reads the episode's own row, so 42000 comes back rather than either node's
        // 7000 or 9000; source 5 and id "502" are the values the Video was parsed from.
        assertEquals(42000, GreenDaoHelperKt.loadVideoPosition(5, "502", 0, null));
        assertEquals(7000, GreenDaoHelperKt.loadVideoPosition(5, "502", 0, "1"));
        assertEquals(9000, GreenDaoHelperKt.loadVideoPosition(5, "502", 0, "2"));
    }

    @Test
    public void historyTrimKeepsTheTwentyNewest() {
        // Creation times run 0 to 24, so keeping the twenty newest must drop exactly the rows
        // created at 0 through 4.
        for (int i = 0; i < 25; i++) {
            HistoryVideoDb h = new HistoryVideoDb();
            h.setKey("k" + i);
            h.setCreateTime((long) i);
            GreenDaoHelperKt.insertEntity(h);
        }
        GreenDaoHelperKt.trimHistoryVideos();
        assertEquals(20, GreenDaoHelperKt.countHistoryVideos());
        // Asking for 30 rows, more than the twenty left, makes every surviving row go through the
        // check.
        for (HistoryVideoDb h : GreenDaoHelperKt.loadHistoryVideos(30)) {
            assertEquals(true, h.getCreateTime() >= 5);
        }
    }

    @Test
    public void statisticsCountPerDayNameAndChild() {
        // The lookup key is today's date as yyyy-MM-dd; the counts for "a" (two calls) and "b"
        // (one call) stay apart under the same day and name.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        GreenDaoHelperKt.countStatistic("play", "a");
        GreenDaoHelperKt.countStatistic("play", "a");
        GreenDaoHelperKt.countStatistic("play", "b");
        assertEquals(2L, (long) GreenDaoHelperKt.findStatisticsSetup(day, "play", "a").getNum());
        assertEquals(1L, (long) GreenDaoHelperKt.findStatisticsSetup(day, "play", "b").getNum());
    }
}
