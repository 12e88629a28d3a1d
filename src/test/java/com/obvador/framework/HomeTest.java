/*
 * Exercises the main screen's home catalogue, category pages, ranking screens and catalogue editor
 * under Robolectric, against the HostApp replacement server. Before each test the server's
 * settings are set so that the home appears; after each test they are unset and the looper is
 * drained. await walks the whole fragment tree through collect and polls until a fragment of the
 * given type, with a view, passes a check. titles flattens adapter rows into video titles for the
 * assertions, and clickable and shows find a tappable view by its text. startHome and startFull
 * start the app through WelcomeActivity in the splash modes the tests need.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvador.framework.activity.CatalogActivity;
import com.obvador.framework.activity.MainPresenter;
import com.obvador.framework.activity.MovieAllActivity;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.MovieTopActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppState;
import unnamed.Catalog;
import unnamed.KeyValueStore;
import unnamed.MovieAllFragment;
import unnamed.MovieCommonFragment;
import unnamed.MovieRecommendFragment;
import unnamed.EmptyFragment;
import unnamed.MovieTopFragment;
import unnamed.Video;
import unnamed.VideoColumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home catalogue of MainActivity's first tab (shown when the server's settings leave
 * the watch list empty; its sources are the review list, here source 8), a source's categories and
 * its rankings, all read from the replacement server's site data (sites.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class HomeTest {

    @Before
    public void settings() {
        // Splash mode none with an empty watch_source list leaves the first tab on the home
        // catalogue; reject_source is set to a list holding source 8.
        HostApp.server().setSplashMode("none");
        HostApp.server().setSetting("watch_source", "[]");
        HostApp.server().setSetting("reject_source", "[8]");
    }

    @After
    public void clear() throws InterruptedException {
        // null unsets both settings, so they do not carry over into other tests.
        HostApp.server().setSetting("watch_source", null);
        HostApp.server().setSetting("reject_source", null);
        // the pages' loads still in flight land here, not in the next test's set-up
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /**
     * Adds each fragment and then, depth first, its children. Children are read only for added
     * fragments, because getChildFragmentManager throws for a fragment that is not attached to a
     * host.
     */
    private static void collect(List<Fragment> into, List<Fragment> list) {
        for (Fragment f : list) {
            into.add(f);
            if (f.isAdded()) {
                collect(into, f.getChildFragmentManager().getFragments());
            }
        }
    }

    /** Runs the main looper until a fragment of the type with a view passes the check. */
    private static <T extends Fragment> T await(Activity activity, Class<T> type, Predicate<T> done) throws Exception {
        // Fifteen-second deadline. seen is rebuilt on every pass, so a failure names the fragments
        // present on the last one.
        long end = System.currentTimeMillis() + 15000;
        T last = null;
        List<String> seen = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<Fragment> all = new ArrayList<>();
            collect(all, ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            seen.clear();
            for (Fragment f : all) {
                seen.add(f.getClass().getSimpleName());
                // Only fragments with a created view count, since the checks read bound views.
                if (type.isInstance(f) && f.getView() != null) {
                    last = type.cast(f);
                    try {
                        if (done.test(last)) {
                            return last;
                        }
                    } catch (RuntimeException notYet) {
                        // views not bound yet
                    }
                }
            }
            Thread.sleep(20);
        }
        // This fails only when no fragment of the type ever had a view. If one existed but never
        // passed the check, it is returned as it stands and the caller's own assertions decide.
        assertNotNull(type.getSimpleName() + " was not shown; shown: " + seen, last);
        return last;
    }

    /**
     * VideoColumn rows add every video's title in order and Video rows add their own; any other
     * row type adds nothing.
     */
    private static List<String> titles(List<?> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof VideoColumn) {
                for (Video v : ((VideoColumn) row).getVideos()) {
                    titles.add(v.getTitle());
                }
            } else if (row instanceof Video) {
                titles.add(((Video) row).getTitle());
            }
        }
        return titles;
    }

    /** The first start applies the server's settings; the next start's first tab is the home. */
    private static Activity startHome() throws Exception {
        // The first start stores the server's settings. Polling up to ten seconds for the local
        // watch_source value makes sure they are saved before the second start, whose first tab
        // then follows them.
        StartTest.start(WelcomeActivity.class);
        long end = System.currentTimeMillis() + 10000;
        while (KeyValueStore.getStringOriginalValue("watch_source", null) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return StartTest.start(WelcomeActivity.class);
    }

    @Test
    public void homeRowsShowTheSourcesVideos() throws Exception {
        Activity main = startHome();
        MovieRecommendFragment home = await(main, MovieRecommendFragment.class, f -> !titles(f.mAdapter.getData()).isEmpty());
        List<String> shown = titles(home.mAdapter.getData());
        assertTrue(shown.toString(), shown.contains("Sky Castle"));
        assertTrue(shown.toString(), shown.contains("Harbor Lights"));
    }

    /** A page of the source's categories (opened as the home's source row does) lists that category's videos only. */
    private static MovieCommonFragment category(long source, String name) throws Exception {
        // sourceId picks the source whose categories the pager shows.
        Activity all = Robolectric.buildActivity(MovieAllActivity.class, new Intent().putExtra("sourceId", source)).setup().get();
        // Waits until the category is known and the pager adapter has one page per category, so
        // the index computed next addresses a real page.
        MovieAllFragment pages = await(all, MovieAllFragment.class, f -> f.getEpisodeMap().containsKey(name)
                && ((ViewPager2) f.getView().findViewById(R.id.view_pager)).getAdapter().getItemCount() == f.getEpisodeMap().size());
        // The page index is the name's position in the episode map's key order, and this relies on
        // that order matching the pager's.
        int index = new ArrayList<>(pages.getEpisodeMap().keySet()).indexOf(name);
        ((ViewPager2) pages.getView().findViewById(R.id.view_pager)).setCurrentItem(index, false);
        // Ready when the resumed page's first feature theme is the category and its load has
        // ended. Either the page counter has moved past 1, or the status layout has switched from
        // the list to another state, as it does for an empty category.
        return await(all, MovieCommonFragment.class, f -> f.isResumed() && f.getFeatureThemes().get(0).getTitle().equals(name)
                && (f.getPage() > 1 || f.statusLayoutManager.getCurrentLayout() != f.binding.refreshLayout));
    }

    @Test
    public void categoryAndRankingListTheirVideos() throws Exception {
        startHome();
        // Source 8's category lists Harbor Lights but not Sky Castle, so the page is filtered by
        // category rather than showing the whole source.
        MovieCommonFragment movies = category(8L, "电影");
        List<String> shown = titles(movies.mAdapter.getData());
        assertTrue(shown.toString(), shown.contains("Harbor Lights"));
        assertTrue(shown.toString(), !shown.contains("Sky Castle"));
        // a site whose category pages are links (1101): the list is fetched from the category's own link
        assertEquals(List.of("Sky Kite"), titles(category(1101L, "电影").mAdapter.getData()));

        // the source the user picks in the ranking screen's source list
        MovieTopActivity top = Robolectric.buildActivity(MovieTopActivity.class).setup().get();
        // the screen first shows its saved source (none saved: the empty page), then the user picks one
        await(top, EmptyFragment.class, f -> true);
        // Picking source 8 replaces the empty page with its rankings, which are ready once the map
        // has the category key.
        top.selectSource(8L);
        MovieTopFragment ranking = await(top, MovieTopFragment.class, f -> f.getMovieTopMap().containsKey("电影"));
        List<String> ranked = titles(ranking.getMovieTopMap().get("电影"));
        assertTrue(ranked.toString(), ranked.contains("Harbor Lights"));
        assertTrue(ranked.toString(), !ranked.contains("Sky Castle"));
    }

    /** The first start in full mode: the main screen's home, its top buttons and rows. */
    private static FragmentActivity startFull() throws Exception {
        HostApp.server().setSplashMode("full");
        return (FragmentActivity) StartTest.start(WelcomeActivity.class);
    }

    /** The deepest view with a click listener that shows the text (a button, a popup row, a banner page). */
    private static View clickable(View v, String text) {
        // Children are searched first, so the deepest match wins. A parent is returned only when
        // no descendant both has a click listener and shows the text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = clickable(((ViewGroup) v).getChildAt(i), text);
            if (inner != null) return inner;
        }
        return v.hasOnClickListeners() && shows(v, text) ? v : null;
    }

    private static boolean shows(View v, String text) {
        // True when the view or any descendant is a TextView with exactly this text; the loop
        // stops at the first match.
        boolean shown = v instanceof TextView && text.contentEquals(((TextView) v).getText());
        for (int i = 0; !shown && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown = shows(((ViewGroup) v).getChildAt(i), text);
        }
        return shown;
    }

    /** The config list gains its banners while the first start's home is open: they show, and a tap opens and plays the banner's video. */
    @Test
    public void bannersStoredWhileTheHomeIsOpenShowAndOpenTheirVideo() throws Exception {
        // Banners are hidden while the first start runs, so the config the app saves has none; the
        // finally shows them again even if start-up fails.
        HostApp.server().hideBanners(true);
        FragmentActivity main;
        MovieRecommendFragment home;
        try {
            main = startFull();
            home = await(main, MovieRecommendFragment.class, f -> !titles(f.mAdapter.getData()).isEmpty());
            // A non-empty app_website value is taken as the sign that the first start's config has
            // been stored.
            StartTest.waitFor(() -> !KeyValueStore.getStringValue("app_website", "").isEmpty());
        } finally {
            HostApp.server().hideBanners(false);
        }
        // Loading settings again while the home stays open stores the banners, and the home must
        // then add its banner section to its rows.
        MainPresenter.loadSettings(main);
        StartTest.waitFor(() -> home.mAdapter.getData().contains(home.getBannerSection()));
        RecyclerView list = home.binding.recyclerView;
        // Scrolls to the top and lays the list out at 1080 by 1920, so that its first rows,
        // including the banner, exist as child views to search.
        list.scrollToPosition(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        clickable(StartTest.find(list, Banner.class), "Sky Castle").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        // The video travels as JSON in the video extra, and id 801 marks the banner's video.
        assertTrue(next.getStringExtra("video"), next.getStringExtra("video").contains("\"id\":\"801\""));
        // the banner's video plays in the detail screen
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        FragmentActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, next).setup().get();
        unnamed.MovieDetailFragment f = StartTest.fragment(detail.getSupportFragmentManager(), unnamed.MovieDetailFragment.class);
        // The detail fragment's binding is cast to its generated binding class to reach the player
        // view.
        com.obvador.framework.player.dk.view.MetaVideoView player = ((com.obvador.framework.databinding.FragmentMovieDetailBinding) f.getBinding()).detailPlayer;
        StartTest.waitFor(() -> player.getCurrentUrl() != null);
        assertEquals(HostApp.server().baseUrl() + "media/ep1.m3u8", player.getCurrentUrl());
    }

    @Test
    public void rankingsListTheAppsOwnSources() throws Exception {
        FragmentActivity main = startFull();
        View[] button = {null};
        // Waits for the home and for a clickable Rankings view inside it, captured through the
        // one-element array.
        StartTest.waitFor(() -> {
            MovieRecommendFragment home = StartTest.fragment(main.getSupportFragmentManager(), MovieRecommendFragment.class);
            return home != null && (button[0] = clickable(home.getView(), "Rankings")) != null;
        });
        button[0].performClick();
        // The ranking screen is built from the intent that the button started.
        MovieTopActivity top = (MovieTopActivity) Robolectric.buildActivity(MovieTopActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StartTest.waitFor(() -> top.sourceList.size() >= 8);
        // Checks the full order of the screen's source list, not just which sources it holds.
        assertEquals(List.of(-1L, 1101L, 1102L, 8L, 5L, 21L, 20L, 9L), top.sourceList);
        // the user picks source 5 in the source list
        top.binding.lySource.performClick();
        clickable(top.getWindow().getDecorView(), AppState.instance.getSourceName(5L)).performClick();
        // Ready once source 5's ranking map holds the first expected key; the second key's list
        // must hold exactly one title.
        MovieTopFragment ranking = await(top, MovieTopFragment.class, f -> f.getMovieTopMap().containsKey("评分榜"));
        assertEquals(List.of("Reef Notes"), titles(ranking.getMovieTopMap().get("人气榜")));
    }

    /**
     * The short videos' catalogue (CatalogActivity, which nothing in the code opens; its source, 2, is not in
     * the tree): the catalogs kept before are "mine"; a tap moves one out, and Save keeps the others.
     */
    @Test
    public void catalogueListsTheKeptCatalogsAndSavesTheChoice() throws Exception {
        // Stores two catalogs as the kept list before the screen is built, so it opens with both
        // in mine.
        AppState.instance.saveThemeList(new Gson().fromJson("[{\"id\":\"1\",\"name\":\"热血\"},{\"id\":\"2\",\"name\":\"治愈\"}]",
                new TypeToken<List<Catalog>>() { }.getType()));
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class).setup().get();
        StartTest.waitFor(() -> !catalog.binding.tagMine.getTags().isEmpty());
        assertEquals(List.of("热血", "治愈"), catalog.binding.tagMine.getTags());
        // Tapping the first tag in mine moves it to the unselected group.
        catalog.binding.tagMine.getChildAt(0).performClick();
        assertEquals(List.of("热血"), catalog.binding.tagUnselect.getTags());
        // Save finishes the screen and keeps only the catalogs still in mine, so the recommend
        // list holds the single remaining one.
        catalog.binding.saveBtn.performClick();
        assertTrue(catalog.isFinishing());
        assertEquals("治愈", AppState.instance.getRecommendList().get(0).getName());
        assertEquals(1, AppState.instance.getRecommendList().size());
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() throws Exception {
        startHome();
        // A category of source 8 with no videos.
        MovieCommonFragment empty = category(8L, "纪录片");
        assertEquals(0, empty.mAdapter.getData().size());
        // The status layout shows a state other than the list, a condition the category readiness
        // check also accepts.
        assertNotEquals(empty.binding.refreshLayout, empty.statusLayoutManager.getCurrentLayout());
    }
}
