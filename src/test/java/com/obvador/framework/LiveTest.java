package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentLiveDetailBinding;
import com.obvador.framework.databinding.FragmentTvDetailBinding;
import com.obvador.framework.host.HostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 14: a live-TV catalog of the live list plays its channels (the theme's source lists them; the picked one's
 * stream goes to the player), and the sports schedule lists the day's matches, whose streams the live player gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LiveTest {
    private String base;

    @Before
    public void fullMode() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        base = HostApp.server().baseUrl().replaceAll("/$", "");
        // the TV and live detail variants are those of a verified app (the splash check answers "{}")
        HostApp.server().setSplashMode("full");
        StartTest.start(WelcomeActivity.class);
        assertEquals(2, KeyValueStore.getIntValue("g_p_check", 0));
    }

    /** The fragment in a plain host activity, shown as its pager shows it. */
    private static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static <T extends Fragment> T detail(Intent intent, Class<T> type) {
        Activity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void catalogShowsTheSourcesChannelsAndPlaysThePickedOne() throws Exception {
        // a saved catalog: the channels of a theme of source 5 (its category 1)
        TvLiveCatalog catalog = new TvLiveCatalog();
        catalog.setName("Anime TV");
        catalog.setJson("{\"id\":\"1\",\"title\":\"Anime TV\",\"source\":5}");
        catalog.setCreateTime(System.currentTimeMillis());
        AppState.daoSession.getTvLiveCatalogDbDao().insert(catalog);

        ZhiBoFragment list = host(new ZhiBoFragment());
        StartTest.waitFor(() -> list.getMAdapter().getData().size() > 0);
        assertEquals("Anime TV", list.getMAdapter().getData().get(0).getName());
        list.getMAdapter().getOnItemClickListener().onItemClick(list.getMAdapter(), list.getView(), 0);
        Intent next = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isTv", false));

        TvCatalogDetailFragment tv = detail(next, TvCatalogDetailFragment.class);
        FragmentTvDetailBinding b = (FragmentTvDetailBinding) tv.getBinding();
        StartTest.waitFor(() -> b.detailPlayer.getCurrentUrl() != null);
        List<String> channels = new ArrayList<>();
        for (Video v : tv.mTvTitleAdapter.getData()) channels.add(v.getTitle());
        assertTrue(channels.toString(), channels.contains("Tide Clock") && channels.contains("Blue Sky Diary"));
        assertEquals(2, channels.size());
        assertEquals(channels.get(0), b.detailTitle.getText().toString());
        assertEquals(base + "/media/ep1.m3u8", b.detailPlayer.getCurrentUrl());

        // picking the other channel loads its streams and hands them to the player
        tv.mTvTitleAdapter.getOnItemClickListener().onItemClick(tv.mTvTitleAdapter, b.recyclerView, 1);
        StartTest.waitFor(() -> channels.get(1).equals(b.detailTitle.getText().toString()));
        assertEquals(channels.get(1), b.detailTitle.getText().toString());
        assertEquals(1, tv.mTvTitleAdapter.getSelectedIndex());
        assertNotNull(tv.mVideo.getMedias());
        assertEquals(base + "/media/ep1.m3u8", b.detailPlayer.getCurrentUrl());
    }

    @Test
    public void scheduleListsTheDaysMatchesAndALiveOnePlays() throws Exception {
        SportScheduleFragment schedule = host(new SportScheduleFragment());
        StartTest.waitFor(() -> schedule.mAdapter.getData().size() >= 3);
        List<String> rows = new ArrayList<>();
        for (Object item : schedule.mAdapter.getData()) {
            if (item instanceof SportGroup) rows.add(((SportGroup) item).getVideos().get(0).getTitle());
        }
        // the day's matches, in kick-off order
        assertEquals(List.of("Gold Bears - Iron Foxes", "Red Lions - Blue Hawks", "Green Owls - Grey Wolves"), rows);

        // the live match opened in the live player with the extras the schedule's match click builds (isLive, videos)
        SportGroup live = (SportGroup) schedule.mAdapter.getData().get(1);
        Intent intent = new Intent(schedule.requireContext(), MovieDetailActivity.class)
                .putExtra("isLive", true).putExtra("videos", new Gson().toJson(live.getVideos()));
        LiveDetailFragment player = detail(intent, LiveDetailFragment.class);
        FragmentLiveDetailBinding b = (FragmentLiveDetailBinding) player.getBinding();
        StartTest.waitFor(() -> b.detailPlayer.getCurrentUrl() != null);
        assertEquals("Red Lions - Blue Hawks", b.detailTitle.getText().toString());
        assertEquals(base + "/media/ep1.m3u8", b.detailPlayer.getCurrentUrl());
    }
}
