/*
 * Walks the short-video path. After the app starts in watch mode, await polls an activity's
 * fragments until one of the wanted type has a view and meets a condition. It is used first for
 * the clip grid, then for the swipe player the grid starts. The player's current link is read by
 * reflection from BaseVideoView's private mUrl field, because the test checks which link the
 * player was handed. The steps depend on each other: a clip is opened, a swipe moves to the next
 * one, a like is stored for that clip, and download is tried last, after the store is set for a
 * user past the new-user opens.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.activity.TikTokPlayActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.GreenDaoHelperKt;
import unnamed.KeyValueStore;
import unnamed.SmallVideoFavEntity;
import unnamed.SmallVideoListFragment;
import unnamed.TikTokFragment;
import unnamed.Video;
import xyz.doikki.videoplayer.player.BaseVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's first tab (watch sources left at their default, source 15) lists the short
 * clips the replacement server finds for the app's first hot keyword; tapping one opens the swipe
 * player on it, a swipe moves to the next clip (its link handed to the player), a like is stored, and
 * downloading without VIP is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ShortVideoTest {

    /**
     * Works like SearchTest's wait loop but over fragments. It only accepts a fragment whose view
     * exists, so the predicate can safely read views and adapters. After 15 seconds it throws an
     * AssertionError naming the type instead of returning false.
     */
    private static <T extends Fragment> T await(Activity activity, Class<T> type, Predicate<T> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && done.test(type.cast(f))) {
                    return type.cast(f);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(type.getSimpleName() + " did not get there");
    }

    private static String playerUrl(TikTokFragment player) throws Exception {
        // mUrl is private in BaseVideoView, so it is read reflectively from the fragment's
        // videoView. A missing field or denied access surfaces as an exception.
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(player.videoView);
    }

    /**
     * Swallows those exceptions so the call can sit inside a polling predicate, where null just
     * means no link has been handed over yet.
     */
    private static String urlOrNull(TikTokFragment player) {
        try {
            return playerUrl(player);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void gridOpensTheSwipePlayer() throws Exception {
        // the player engine plays nothing here: any link "prepares"
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        // The grid counts as ready once three clips are listed. The exact list is compared
        // afterwards, so an extra clip would also fail the test.
        SmallVideoListFragment grid = await(main, SmallVideoListFragment.class, f -> f.adapter.getData().size() >= 3);
        List<String> titles = new ArrayList<>();
        for (Object item : grid.adapter.getData()) {
            titles.add(((Video) item).getTitle());
        }
        // the clips whose titles hold the first hot keyword; one naming no work is left out
        assertEquals("[《Sky Castle》动漫 高燃片段, 《Tide Clock》国产动漫 名场面, 《Iron Garden》欧美动漫 精彩片段]", titles.toString());

        RecyclerView list = grid.getBinding().recyclerView;
        // The list is measured and laid out by hand at 1080 by 1920 so view holders exist for its
        // first rows. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is tapped so the player has to open on the second clip, not just the first
        // one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TikTokPlayActivity.class.getName(), next.getComponent().getClassName());
        Activity play = Robolectric.buildActivity(TikTokPlayActivity.class, next).setup().get();

        String base = HostApp.server().baseUrl();
        // The fragment is accepted only once it sits on position 1 and its video view has been
        // given a link. Both happen after the activity is set up, so they are polled.
        TikTokFragment player = await(play, TikTokFragment.class, f -> f.currentPosition == 1 && urlOrNull(f) != null);
        assertEquals("s2", player.videos.get(1).getId());
        // Clip s2 plays the episode link ep1.m3u8 under the server's base URL.
        assertEquals(base + "media/ep1.m3u8", playerUrl(player));

        // a swipe up (the controller tells its listener "next")
        player.controller.tikTokListener.next();
        // The swipe counts as done when position 2 is current and its link, the clip URL carrying
        // clip=s3, has reached the player.
        await(play, TikTokFragment.class, f -> f.currentPosition == 2 && (base + "media/clip.mp4?clip=s3").equals(urlOrNull(f)));

        Video shown = player.videos.get(2);
        // No favourite exists before the tap, so the row found afterwards is the one the like
        // created.
        assertNull(GreenDaoHelperKt.findSmallVideoFavForMedia(shown));
        player.controller.mTiktokVideoInfoControlView.likeButton.performClick();
        SmallVideoFavEntity like = GreenDaoHelperKt.findSmallVideoFavForMedia(shown);
        assertNotNull(like);
        // The stored key joins the source number 15 with the clip id s3.
        assertEquals("15s3", like.getKey());
        assertTrue(player.controller.mTiktokVideoInfoControlView.liked);

        // downloading needs VIP (the host's base config): a non-VIP user is asked for it; a user past the new-user opens, whose trial lies behind
        KeyValueStore.setIntValue("app_open_num_cn", 10);
        // device_v takes a time in seconds one day before now: current milliseconds divided by
        // 1000, minus 86400. It is paired with an open count of 10.
        KeyValueStore.setIntValue("device_v", (int) (System.currentTimeMillis() / 1000 - 86400));
        // Clearing the shadow's dialog record ensures the dialog checked below was opened by the
        // download tap.
        ShadowDialog.reset();
        player.controller.mTiktokVideoInfoControlView.downloadButton.performClick();
        // Idling runs anything the tap posted before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
