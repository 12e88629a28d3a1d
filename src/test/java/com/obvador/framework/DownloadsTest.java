package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.host.HostApp;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DownloadAdapter;
import unnamed.DownloadVideoTask;
import unnamed.DownloadingTaskFragment;
import unnamed.GreenDaoHelperKt;
import unnamed.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: a video queued through the app's download helper is a waiting task the downloads tab lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DownloadsTest {

    private static DownloadingTaskFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DownloadingTaskFragment && f.getView() != null) {
                return (DownloadingTaskFragment) f;
            }
            DownloadingTaskFragment inner = find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void queuedVideoIsAWaitingTaskShownInTheDownloadsTab() throws Exception {
        Video video = new Gson().fromJson("{\"id\":\"v1\",\"title\":\"Clip\",\"source\":3,"
                + "\"medias\":[{\"id\":\"m1\",\"title\":\"Ep 1\",\"url\":\"http://127.0.0.1/none.mp4\"}]}", Video.class);
        GreenDaoHelperKt.addVideoToDownload(RuntimeEnvironment.getApplication(), video, 0);

        // key = source + video id + first media id + index
        List<DownloadVideoTask> waiting = GreenDaoHelperKt.loadDownloadTasks(10);
        assertEquals(1, waiting.size());
        assertEquals("3v1m10", waiting.get(0).getTaskKey());
        assertEquals("Clip-Ep 1", waiting.get(0).getVideoTitle());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class).putExtra("type", 6);
        Activity downloads = Robolectric.buildActivity(CommonFragmentActivity.class, open).setup().get();
        DownloadAdapter adapter = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DownloadingTaskFragment tab = find(((FragmentActivity) downloads).getSupportFragmentManager());
            if (tab != null) {
                adapter = tab.mAdapter;
                if (adapter.items.size() > 0) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("the downloads tab was not shown", adapter);
        assertEquals(1, adapter.items.size());
        assertEquals("3v1m10", adapter.items.get(0).getVideo().getKey());
    }
}
