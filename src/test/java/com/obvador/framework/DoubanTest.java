/*
 * Drives the Douban browsing screens under Robolectric against the HostApp replacement server.
 * Each test builds an activity and then polls with await. await alternately advances the main
 * looper and sleeps, so background loads can post their answers, until a fragment passes a
 * readiness check. openBrowser and pickTheme wrap the browse-all screen's first load and a theme
 * tap; withText finds a tab by its shown text, and titles reads the adapter's films. The tests
 * follow a film tap, or a link intercepted in the web search page, into the detail screen that the
 * resulting intent starts.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.MovieAllActivity;
import com.obvador.framework.activity.WebCommonActivity;
import com.obvador.framework.fragment.douban.DoubanDetailFragment;
import com.obvador.framework.host.HostApp;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.jsoup.Jsoup;

import unnamed.DoubanMovie;
import unnamed.KeyValueStore;
import unnamed.MovieListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Douban browser (browse-all screen's "douban" entry) lists the server's films by tag and opens a film's Douban detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DoubanTest {

    /**
     * Polls for up to ten seconds of wall time. Each pass runs 100 ms of main-looper time, looks
     * the fragment up in the activity's support fragment manager, and returns it once it exists
     * and passes ready. The 20 ms sleep lets worker threads post. On timeout it fails with the
     * last fragment seen, which is null if none was ever found.
     */
    private static <T extends Fragment> T await(Activity activity, Class<T> type, Predicate<T> ready) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            last = StartTest.fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
            if (last != null && ready.test(last)) {
                return last;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(type.getSimpleName() + " was not ready: " + last);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the string. contentEquals compares characters, so a styled CharSequence
     * still matches. Returns null when nothing matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Maps the adapter's current films to their titles in list order and keeps duplicates, so
     * callers can count them.
     */
    private static List<String> titles(MovieListFragment list) {
        List<String> titles = new ArrayList<>();
        for (DoubanMovie m : list.adapter.getData()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    /** Opens the browse-all screen as the home's first top button does; the app's debug switch (on) lists Douban first and shows it. */
    private static MovieListFragment openBrowser(Activity[] screen) throws Exception {
        // The array carries the built activity back to the caller, since the return value is the
        // list fragment.
        screen[0] = Robolectric.buildActivity(MovieAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieAllActivity.class)).setup().get();
        MovieListFragment list = await(screen[0], MovieListFragment.class, f -> !f.binding.refreshLayout.isRefreshing() && !f.adapter.getData().isEmpty());
        // the first page is loaded as the screen is created, restored and resumed: all three answers land
        for (int i = 0; i < 15; i++) {
            // About 1.5 s of extra looper and wall time, so late answers to the first-page load
            // land before a theme is picked and cannot overwrite its list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return list;
    }

    /** Taps a theme tab and waits for its answer. */
    private static MovieListFragment pickTheme(Activity screen, MovieListFragment list, String theme) throws Exception {
        TextView tab = withText(list.binding.magicTheme, theme);
        // The failure message lists the fragment's themes, to show which tabs were available.
        assertNotNull("no theme tab " + theme + " in " + list.themeList, tab);
        tab.performClick();
        // Done once the fragment's current theme is the picked one and its refresh has ended, so
        // the adapter holds that theme's answer.
        return await(screen, MovieListFragment.class, f -> theme.equals(f.currentTheme) && !f.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void themeListsItsFilmsAndAFilmOpensItsDoubanDetail() throws Exception {
        Activity[] screen = new Activity[1];
        MovieListFragment list = openBrowser(screen);
        // the first page lists each film once
        assertEquals(5, titles(list).size());
        // Five titles and five distinct values, so the repeated first-page answers did not add a
        // film twice.
        assertEquals(5, new HashSet<>(titles(list)).size());
        list = pickTheme(screen[0], list, "电影");
        assertEquals(Arrays.asList("河畔小镇", "星际信使", "夏日笑声"), titles(list));

        // Calls the adapter's click listener for row 0, the picked theme's first film, directly
        // rather than tapping a laid-out view; the started intent is then read from the activity's
        // shadow.
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, list.binding.recyclerView, 0);
        Intent open = shadowOf(screen[0]).getNextStartedActivity();
        // The intent targets the shared fragment host with type 14, and building that host from
        // the same intent yields the Douban detail fragment.
        assertEquals(14, open.getIntExtra("type", 0));
        Activity detailScreen = Robolectric.buildActivity(CommonFragmentActivity.class, open).setup().get();
        // Ready when the summary text is filled, which is bound after the film's detail has
        // loaded.
        DoubanDetailFragment detail = await(detailScreen, DoubanDetailFragment.class,
                f -> f.binding.summary.getText().length() > 0);
        assertEquals("河畔小镇", detail.binding.title2Tv.getText().toString());
        assertEquals("林远", detail.binding.tvDirector.getText().toString());
        assertEquals("林远·周默", detail.binding.tvScreenwriter.getText().toString());
        assertEquals("许晴川·白露", detail.binding.tvActor.getText().toString());
        assertEquals("一个小镇青年离开又回来的故事。", detail.binding.summary.getText().toString());
        assertEquals("8.9 / 10", detail.binding.ratingValue.getText().toString());
        assertEquals("河畔小镇", detailScreen.getTitle().toString());
    }

    @Test
    public void themeWithoutFilmsShowsAnEmptyList() throws Exception {
        Activity[] screen = new Activity[1];
        MovieListFragment list = openBrowser(screen);
        list = pickTheme(screen[0], list, "短片");
        assertEquals(0, list.adapter.getData().size());
        assertFalse(list.binding.refreshLayout.isRefreshing());
    }

    /** The Douban search page (SearchActivity's Douban entry) is a web page; tapping a film's link there opens the in-app detail. */
    @Test
    public void doubanLinkInTheWebPageOpensTheInAppDetail() throws Exception {
        // The search URL is the stored douban_s_url prefix followed by the URL-encoded query; the
        // web screen must report this exact string as its last loaded URL.
        String search = KeyValueStore.getStringValue("douban_s_url", "") + URLEncoder.encode("星际", "UTF-8");
        WebCommonActivity web = Robolectric.buildActivity(WebCommonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebCommonActivity.class).putExtra("url", search).putExtra("title", "星际")).setup().get();
        WebView view = web.agentWeb.getWebCreator().getWebView();
        assertEquals(search, shadowOf(view).getLastLoadedUrl());

        // Fetches the search page with Jsoup, takes the first anchor's href and rewrites its host
        // and path prefix; the web client is expected to intercept the rewritten link.
        String link = Jsoup.connect(search).get().select("a").first().attr("href").replace("https://movie.", "https://m.").replace("/subject/", "/movie/subject/");
        // A hand-built main-frame GET request with a user gesture, because the test calls the
        // client directly instead of loading a page.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // true means the client handled the link itself instead of letting the WebView load it;
        // the detail screen is then built from the web activity's next started intent.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, tap));
        Activity detailScreen = Robolectric.buildActivity(CommonFragmentActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        DoubanDetailFragment detail = await(detailScreen, DoubanDetailFragment.class, f -> f.binding.summary.getText().length() > 0);
        assertEquals("星际信使", detailScreen.getTitle().toString());
        assertEquals("Ann Ray", detail.binding.tvDirector.getText().toString());
    }
}
