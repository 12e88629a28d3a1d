/*
 * Checks two WorkManager workers once WelcomeActivity has started against the replacement server.
 * The first test inserts statistics rows for yesterday and today and runs MetaInfoWorker directly.
 * It then pumps the main looper until yesterday's F_STATUS changes, and asserts that only the past
 * day was marked and an event time was stored. The second test waits for the push work queued at
 * launch to post its notice. It then runs MetaPushWorker twice, with the stored push hour first
 * off and then on the current hour, to show it posts only in that hour and that the notification
 * opens WelcomeActivity.
 */
package com.obvador.framework;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.worker.MetaInfoWorker;
import com.obvador.framework.worker.MetaPushWorker;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.GreenDaoHelperKt;
import unnamed.KeyValueStore;
import unnamed.StatisticsSetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WorkManager jobs MainActivity and the App schedule, run with the app's own classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WorkersTest {

    /**
     * Inserts through the app's DAO session, which exists only after the app has started, so the
     * row gets the id that status() queries later; both status columns start at 0, the "not yet
     * reported" value the assertions compare against.
     */
    private static StatisticsSetup row(String day, String name, String child, long num) {
        StatisticsSetup s = new StatisticsSetup();
        s.setDay(day);
        s.setName(name);
        s.setChildName(child);
        s.setNum(num);
        s.setFStatus(0);
        s.setWStatus(0);
        AppState.daoSession.getStatisticsSetupDao().insert(s);
        return s;
    }

    /**
     * Reads F_STATUS from the table rather than from the entity, because the worker updates the
     * database and not this in-memory object; -1 means no row with that id exists.
     */
    private static int status(StatisticsSetup s) {
        try (Cursor c = AppState.daoSession.getDatabase().rawQuery(
                "SELECT F_STATUS FROM STATISTICS_SETUP WHERE _id = ?", new String[]{String.valueOf(s.getId())})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void mainQueuesTheStatisticsUploadWhichReportsPastDaysOnly() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        List<WorkInfo> queued = WorkManager.getInstance(main).getWorkInfosByTag("addUploadUserActionWork").get();
        assertFalse(queued.isEmpty());

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = day.format(new Date());
        // 86400000 ms is 24 hours, so this is the previous calendar day in the same yyyy-MM-dd
        // form as today.
        String yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
        String tab = main.getResources().getStringArray(R.array.tabs)[0];
        StatisticsSetup past = row(yesterday, tab, "open", 3);
        StatisticsSetup current = row(today, tab, "open", 1);

        ListenableWorker worker = TestListenableWorkerBuilder.from(main, MetaInfoWorker.class).build();
        assertTrue(((MetaInfoWorker) worker).doWork() instanceof ListenableWorker.Result.Success);
        // The upload finishes asynchronously, so poll for up to 10 s: each pass advances the main
        // looper by 100 ms and sleeps 20 ms of real time so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (status(past) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("reported: " + KeyValueStore.getLongValue("event_time_USER_SETUP_1", 0), 1, status(past));
        // the app's analytics sink received the day's category-1 report; today is still being recorded
        assertTrue(KeyValueStore.getLongValue("event_time_USER_SETUP_1", 0) > 0);
        // Today's row must stay at 0 even after the worker has run, since only past days are
        // reported.
        assertEquals(0, status(current));
    }

    private static MetaPushWorker pushWorker(Context context) {
        return (MetaPushWorker) TestListenableWorkerBuilder.from(context, MetaPushWorker.class).build();
    }

    @Test
    public void pushWorkerPostsAReminderThatOpensWelcome() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // the app's periodic push work ran from the start: it announced the server's notice
        StartTest.waitFor(() -> GreenDaoHelperKt.countUnreadNotices() > 0 && shadowOf(nm).getAllNotifications().size() > 0);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // Clears the launch notice so the counts below start from zero.
        nm.cancelAll();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Both values are reset before the runs below, so only the push hour differs between them.
        KeyValueStore.setLongValue("last_push_time", 0);
        KeyValueStore.setLongValue("last_open", System.currentTimeMillis() - 25 * 3600_000L);

        // outside the configured push hour nothing is posted
        KeyValueStore.setStringValue("push1001", String.valueOf((hour + 1) % 24));
        // (hour + 1) % 24 wraps 23 to 0, so the stored hour always differs from the current one.
        pushWorker(main).doWork();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        KeyValueStore.setStringValue("push1001", String.valueOf(hour));
        pushWorker(main).doWork();
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        // The content PendingIntent's saved intent names the activity a tap would open.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), opens.getComponent().getClassName());
    }
}
