/*
 * Tests the GreenDaoHelperKt helpers against meta.db: web bookmarks that toggle and survive a
 * reopen, the history trim down to twenty rows, and per-day statistic counters. reopen replaces
 * AppState.daoSession with a session from a new helper on the same file, so later helper calls
 * read only what was written to the database.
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
import unnamed.WebFavEntity;

import static org.junit.Assert.assertEquals;

/** meta.db through GreenDaoHelperKt, as the app opens it at start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DatabaseTest {

    /** Opens meta.db again, as the next start of the app does. */
    private static void reopen() {
        AppState.daoSession = new DaoMaster(new DatabaseHelper(RuntimeEnvironment.getApplication(), "meta.db", null)
                .getWritableDb()).newSession();
    }

    @Test
    public void webBookmarkIsKeptAcrossReopenAndTogglesOff() {
        // The first toggle adds the bookmark; a second toggle with the same title and URL removes
        // it.
        GreenDaoHelperKt.toggleWebFav("Home", "http://127.0.0.1/home");
        reopen();
        List<WebFavEntity> favs = AppState.daoSession.getWebFavDbDao().loadAll();
        assertEquals(1, favs.size());
        assertEquals("Home", favs.get(0).getTitle());
        GreenDaoHelperKt.toggleWebFav("Home", "http://127.0.0.1/home");
        assertEquals(0, AppState.daoSession.getWebFavDbDao().count());
    }

    @Test
    public void historyTrimKeepsTheTwentyNewest() {
        // 25 rows with createTime 0 to 24; keeping the 20 newest drops times 0 to 4, so every row
        // left has a time of at least 5.
        for (int i = 0; i < 25; i++) {
            HistoryVideoDb h = new HistoryVideoDb();
            h.setKey("k" + i);
            h.setCreateTime((long) i);
            GreenDaoHelperKt.insertEntity(h);
        }
        GreenDaoHelperKt.trimHistoryVideos();
        assertEquals(20, GreenDaoHelperKt.countHistoryVideos());
        // Loading up to 30 returns every row that remains.
        for (HistoryVideoDb h : GreenDaoHelperKt.loadHistoryVideos(30)) {
            assertEquals(true, h.getCreateTime() >= 5);
        }
    }

    @Test
    public void statisticsCountPerDayNameAndChild() {
        // Counters are keyed by today's date in yyyy-MM-dd form, so the lookup uses the same
        // format.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Two counts for child a and one for b under the same name must stay separate per child.
        GreenDaoHelperKt.countStatistic("play", "a");
        GreenDaoHelperKt.countStatistic("play", "a");
        GreenDaoHelperKt.countStatistic("play", "b");
        assertEquals(2L, (long) GreenDaoHelperKt.findStatisticsSetup(day, "play", "a").getNum());
        assertEquals(1L, (long) GreenDaoHelperKt.findStatisticsSetup(day, "play", "b").getNum());
    }
}
