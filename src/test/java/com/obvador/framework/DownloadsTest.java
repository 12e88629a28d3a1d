/*
 * Checks the download queue end to end under Robolectric. Videos are queued through
 * GreenDaoHelperKt.addVideoToDownload, read back as tasks or as DownloadVideo rows, and shown by
 * the shared host started with type 6. The first test installs a WorkManager whose executors drop
 * every command, so its task stays waiting. The other tests start the app, let its own worker
 * fetch from the replacement server, and poll the DAO until the row's status is 2 or 3, which the
 * tests treat as finished and failed. Private list and player fields are read by reflection to see
 * what was shown and played.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.obvador.framework.activity.DownloadPlayActivity;
import com.obvador.framework.db.DownloadVideoDao;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import unnamed.AppState;
import unnamed.DownloadAdapter;
import unnamed.DownloadItem;
import unnamed.DownloadItemActionHandler;
import unnamed.DownloadVideo;
import unnamed.DownloadedVideoFragment;
import unnamed.DownloadVideoTask;
import unnamed.DownloadingTaskFragment;
import unnamed.GreenDaoHelperKt;
import unnamed.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Queued videos are waiting tasks the downloads tab lists; the worker fetches them from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DownloadsTest {

    /**
     * Looks the downloading tab up among the given manager's fragments and returns null while it
     * is absent.
     */
    private static DownloadingTaskFragment find(FragmentManager fm) {
        return StartTest.fragment(fm, DownloadingTaskFragment.class);
    }

    @Test
    public void queuedVideoIsAWaitingTaskShownInTheDownloadsTab() throws Exception {
        // a work manager that starts nothing here, so the queued task stays waiting
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new androidx.work.Configuration.Builder().setExecutor(command -> { }).setTaskExecutor(command -> { }).build());
        Video video = new Gson().fromJson("{\"id\":\"v1\",\"title\":\"Clip\",\"source\":3,"
                + "\"medias\":[{\"id\":\"m1\",\"title\":\"Ep 1\",\"url\":\"http://127.0.0.1/none.mp4\"}]}", Video.class);
        GreenDaoHelperKt.addVideoToDownload(RuntimeEnvironment.getApplication(), video, 0);

        // key = source + video id + first media id + index
        List<DownloadVideoTask> waiting = GreenDaoHelperKt.loadDownloadTasks(10);
        assertEquals(1, waiting.size());
        // Worked key: source 3, id v1, first media id m1 and index 0 give 3v1m10. The title joins
        // the video and media titles with a hyphen.
        assertEquals("3v1m10", waiting.get(0).getTaskKey());
        assertEquals("Clip-Ep 1", waiting.get(0).getVideoTitle());

        // Type 6 makes the shared host show the downloads screen, whose downloading tab lists
        // waiting tasks.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class).putExtra("type", 6);
        Activity downloads = Robolectric.buildActivity(CommonFragmentActivity.class, open).setup().get();
        DownloadAdapter adapter = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DownloadingTaskFragment tab = find(((FragmentActivity) downloads).getSupportFragmentManager());
            if (tab != null) {
                // The adapter is kept even while it is empty. After the deadline, a null adapter
                // means the tab never appeared, and an empty one means its list never filled.
                adapter = tab.mAdapter;
                if (adapter.items.size() > 0) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("the downloads tab was not shown", adapter);
        assertEquals(1, adapter.items.size());
        // The tab's only row wraps the queued task, matched by its key.
        assertEquals("3v1m10", adapter.items.get(0).getVideo().getKey());
    }

    /**
     * From the app's start, queues one episode at url (source 100 plays its media url as given), with a backup media
     * when backup is not null, of a video with no covers, and waits for the app's own WorkManager to bring its row to
     * a final status.
     */
    private static DownloadVideo queueAndWait(String url, String backup) throws Exception {
        HostApp.server().setSplashMode("watch");
        // The app is started normally so that its own WorkManager, not a test one, runs the queued
        // work.
        StartTest.start(WelcomeActivity.class);
        // static state outlives the app between tests here; in a new process no download worker runs yet
        AppState.ready = false;
        // Every text field is filled, with empty strings where unused. When backup is given, a
        // one-entry backup array is spliced in before ext with its own trailing comma, so the JSON
        // stays valid either way.
        Video video = new Gson().fromJson("{\"id\":\"v2\",\"title\":\"Show\",\"source\":100,\"duration\":\"\",\"summary\":\"\","
                + "\"tags\":[],\"cover\":[],\"url\":\"\",\"season\":\"\",\"artists\":\"\",\"rate\":\"\",\"state\":\"\",\"sourceName\":\"\",\"ext\":\"\","
                + "\"medias\":[{\"id\":\"e1\",\"title\":\"Ep 1\",\"url\":\"" + url + "\",\"sourceName\":\"\",\"resolution\":\"UNKNOW\","
                + (backup == null ? "" : "\"backup\":[{\"id\":\"e1b\",\"url\":\"" + backup + "\"}],")
                + "\"ext\":\"\",\"cid\":\"\",\"beId\":\"\"}]}", Video.class);
        GreenDaoHelperKt.addVideoToDownload(RuntimeEnvironment.getApplication(), video, 0);
        // Polls for up to 25 s for the row keyed 100v2e10 (source 100, video v2, media e1, index
        // 0). It returns once the status is 2 or 3; no row yet, or any other status, keeps it
        // waiting.
        long end = System.currentTimeMillis() + 25000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DownloadVideo row = AppState.daoSession.getDownloadVideoDao().queryBuilder()
                    .where(DownloadVideoDao.Properties.Key.eq("100v2e10")).build().unique();
            if (row != null && (row.getStatus() == 2 || row.getStatus() == 3)) {
                return row;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the download did not finish");
    }

    @Test
    public void workerDownloadsAnM3u8EpisodeThatPlaysOffline() throws Exception {
        DownloadVideo row = queueAndWait(HostApp.server().baseUrl() + "media/ep1.m3u8", null);
        assertEquals(2, (int) row.getStatus());
        // the local playlist names both segments, downloaded next to it
        File playlist = new File(row.getDownloadUrl());
        assertTrue(playlist.getPath(), playlist.getName().endsWith("_local.m3u8"));
        // Counts the playlist lines that end in .ts, one per segment entry.
        long segments = Files.readAllLines(playlist.toPath()).stream().filter(l -> l.endsWith(".ts")).count();
        assertEquals(2, segments);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class).putExtra("type", 6);
        FragmentActivity downloads = Robolectric.buildActivity(CommonFragmentActivity.class, open).setup().get();
        DownloadedVideoFragment done = null;
        List<DownloadItem> items = null;
        long end = System.currentTimeMillis() + 10000;
        // Loops until the downloaded tab's private videoList is non-empty or ten seconds pass,
        // reading the field by reflection again on every pass.
        while (System.currentTimeMillis() < end && (items == null || items.isEmpty())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            done = StartTest.fragment(downloads.getSupportFragmentManager(), DownloadedVideoFragment.class);
            if (done != null) {
                Field list = DownloadedVideoFragment.class.getDeclaredField("videoList");
                list.setAccessible(true);
                items = (List<DownloadItem>) list.get(done);
            }
            Thread.sleep(20);
        }
        assertNotNull("the downloaded tab was not shown", done);
        assertEquals(1, items.size());

        // playing it hands the player the local file
        new DownloadItemActionHandler(done).onPlayClicked(items.get(0));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadPlayActivity.class.getName(), play.getComponent().getClassName());
        DownloadPlayActivity player = Robolectric.buildActivity(DownloadPlayActivity.class, play).setup().get();
        // Half a second of looper time lets the player take its URL before mUrl, a private field
        // of the player library's BaseVideoView, is read by reflection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Field url = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals(playlist.getPath(), url.get(player.binding.detailPlayer));
    }

    @Test
    public void missingFileFallsBackToTheBackupMedia() throws Exception {
        // The primary playlist is absent on the server and the backup is playable, so status 2
        // shows that the worker used the backup.
        DownloadVideo row = queueAndWait(HostApp.server().baseUrl() + "media/gone.m3u8", HostApp.server().baseUrl() + "media/ep1.m3u8");
        assertEquals(2, (int) row.getStatus());
    }

    @Test
    public void missingFileMarksTheDownloadFailed() throws Exception {
        // With no backup, the absent playlist leaves the row in status 3.
        DownloadVideo row = queueAndWait(HostApp.server().baseUrl() + "media/gone.m3u8", null);
        assertEquals(3, (int) row.getStatus());
        // the downloads tab's row reads failed
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class).putExtra("type", 6);
        FragmentActivity downloads = Robolectric.buildActivity(CommonFragmentActivity.class, open).setup().get();
        android.view.View[] shown = {null};
        // The one-element array lets the lambda hand back the first visible row of the downloading
        // tab; waiting ends once that row exists.
        StartTest.waitFor(() -> {
            DownloadingTaskFragment tab = find(downloads.getSupportFragmentManager());
            return tab != null && (shown[0] = tab.binding.recyclerView.getChildAt(0)) != null;
        });
        assertEquals("Failed", ((android.widget.TextView) shown[0].findViewById(R.id.des)).getText().toString());
    }
}
