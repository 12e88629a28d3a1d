/*
 * Covers the web tab under Robolectric against the test host's server: the site directory, the
 * in-app browser, bookmarks, the web history, the media a page reveals and links shared to
 * MainActivity. openSite selects a pager tab, waits for the directory the background worker
 * fetched, clicks the site's row and passes the started intent's url to browser, which builds
 * WebNavCommonActivity and returns its AgentWebFragment. Tests drive that page's option menu and
 * read the screens it starts. waitFor keeps advancing the main looper until a condition holds;
 * newProcess runs before each test and once mid-test to act as a restart.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.MainActivity;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.WebNavCommonActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMovieDetailBinding;
import com.obvador.framework.databinding.FragmentMoviePlayBinding;
import com.obvador.framework.databinding.FragmentWebNavBinding;
import com.obvador.framework.databinding.WebMediaListBinding;
import com.obvador.framework.db.DownloadVideoDao;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.utils.VipHelper;
import com.obvador.framework.widget.WebMediaDownloadPopup;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AgentWebFragment;
import unnamed.AppState;
import unnamed.KeyValueStore;
import unnamed.Media;
import unnamed.MovieDetailFragment;
import unnamed.MoviePlayFragment;
import unnamed.UrlKeyHelper;
import unnamed.WebFavEntity;
import unnamed.WebFavListFragment;
import unnamed.WebHistoryEntity;
import unnamed.WebHistoryListFragment;
import unnamed.WebNavFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issues 15 and 32: the web tab's site directory, the in-app browser, bookmarks, links shared to the app, and the
 * media found on a page (listed, played, downloaded) with the web history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WebTest {

    @Before
    public void newProcess() {
        // Every source the shadow media player opens reports a 600000 ms (ten minute) duration and
        // no preparation delay, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // the app keeps these in static fields: a new process starts without them
        AppState.cachedVipValue = null;
        AppState.cachedNewUser = null;
    }

    /**
     * Polls done, each round running the main-looper tasks due within the next 100 ms and sleeping
     * 20 ms so background threads progress; after 15 seconds of wall time it throws an
     * AssertionError naming what.
     */
    private static void waitFor(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The first fragment of type that already has a view; one still without a view counts as
     * absent, so a wait can poll until it is created.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first view under root showing text, or null. */
    private static View find(View root, String text) {
        // Matches on the exact String form of the text, so a view showing more than text, such as
        // a sentence containing it, does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen, so that it binds its rows. */
    private static boolean layOut(View list) {
        // Measuring exactly 1080 by 1920 and laying out at that size makes a RecyclerView create
        // and bind its visible rows without a real window; it always returns true so it can be
        // joined with && inside a wait condition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return true;
    }

    /** Clicks the list row holding view (the row is the child of its RecyclerView). */
    private static void clickRow(View view) {
        // Walks up until the parent is the RecyclerView; that ancestor is the row view carrying
        // the click listener, so the click behaves like a tap on the whole row.
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The directory's base: the settings point the web tab at localhost (the app takes 127.0.0.1 for itself). */
    private static String sites() {
        // Every expected address in these tests is this base plus a path, for instance the first
        // page opened from the directory is the base plus web/page/1.
        return HostApp.server().baseUrl().replace("127.0.0.1", "localhost");
    }

    /**
     * From the main screen's web tab (pager page tab), the directory read from the server, the site named
     * opened in the browser (WebNavCommonActivity); the browser's page fragment.
     */
    private static AgentWebFragment openSite(Activity main, int tab, String site) throws Exception {
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // Waits until the pager has more pages than tab, so setCurrentItem can reach it; false
        // switches without animation.
        waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > tab);
        pager.setCurrentItem(tab, false);
        waitFor("the web tab", () -> fragment(main, WebNavFragment.class) != null);
        WebNavFragment nav = fragment(main, WebNavFragment.class);

        // the tab queued MetaNavUpdateWorker, which the app's WorkManager runs; it reads the directory from the
        // server (app_online_nav_url)
        assertEquals(1, androidx.work.WorkManager.getInstance(main).getWorkInfosForUniqueWork("addCheckWebNavWork").get().size());
        // The directory reaches the tab through that worker, so the wait lasts until some group
        // lists an entry named site.
        waitFor("the server's sites on the web tab", () -> nav.getGroups().stream()
                .anyMatch(g -> g.getEntries().stream().anyMatch(e -> site.equals(e.getName()))));
        View list = ((FragmentWebNavBinding) nav.getBinding()).recyclerView;
        // Lays the list out again on every poll until the row with the site's name is bound.
        waitFor("the rows of the web tab", () -> layOut(list) && find(list, site) != null);
        clickRow(find(list, site));
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(WebNavCommonActivity.class.getName(), browse.getComponent().getClassName());
        // The browser is built from the url extra alone, the same way browser opens any address,
        // rather than from the started intent.
        return browser(browse.getStringExtra("url"));
    }

    /** The browser opened on url, as the directory and shared links open it. */
    private static AgentWebFragment browser(String url) {
        Intent browse = new Intent(RuntimeEnvironment.getApplication(), WebNavCommonActivity.class).putExtra("url", url);
        Activity browser = Robolectric.buildActivity(WebNavCommonActivity.class, browse).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AgentWebFragment page = fragment(browser, AgentWebFragment.class);
        // Through its shadow, the page's WebView must have been asked to load exactly url.
        assertEquals(url, shadowOf(page.getAgentWeb().getWebCreator().getWebView()).getLastLoadedUrl());
        return page;
    }

    /** Whether the web history holds url: the browser writes it once the page it shows reports its first load. */
    private static boolean inHistory(String url) {
        // Scans every row of the web history table for an exact url match.
        return AppState.daoSession.getMateWebHistoryDbDao().loadAll().stream().anyMatch(row -> url.equals(row.getUrl()));
    }

    /** Whether url is in the download queue. */
    private static boolean queued(String url) {
        // Download rows are keyed by UrlKeyHelper.toKey(url), so the same conversion finds the
        // row; exactly one matching row counts as queued.
        return AppState.daoSession.getDownloadVideoDao().queryBuilder()
                .where(DownloadVideoDao.Properties.Key.eq(UrlKeyHelper.toKey(url))).count() == 1;
    }

    /** The option menu's download button, then row of the popup listing the media found. */
    private static void download(AgentWebFragment page, int row) {
        // The popup is not returned by the click, so it is looked up by class in the activity's
        // view tree.
        page.opDownload.performClick();
        WebMediaDownloadPopup popup = StartTest.find(page.requireActivity().getWindow().getDecorView(), WebMediaDownloadPopup.class);
        ViewGroup list = popup.recyclerView;
        layOut(list);
        // The popup must show one row per found media before row is clicked.
        assertEquals(page.foundList.size(), list.getChildCount());
        list.getChildAt(row).performClick();
    }

    @Test
    public void directoryOpensASiteInTheBrowserAndItsBookmarkIsListed() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        String pageUrl = sites() + "web/page/1";
        // In this splash mode the web tab is pager page 1; the media tests below use page 3 in the
        // "full" mode.
        AgentWebFragment page = openSite(main, 1, "Open Films");
        WebNavFragment tab = fragment(main, WebNavFragment.class);
        assertTrue(tab.getGroups().stream().anyMatch(g -> g.getEntries().stream().anyMatch(e -> "Town News".equals(e.getName()))));
        assertEquals(pageUrl, page.getAgentWeb().getWebCreator().getWebView().getUrl());

        // the option menu ("more") holds the bookmark button, which stores the page
        assertEquals(View.GONE, page.getOptionMenu().getVisibility());
        // iv_more toggles the option menu, which starts hidden; after the bookmark tap the menu
        // closes again.
        page.requireView().findViewById(R.id.iv_more).performClick();
        assertEquals(View.VISIBLE, page.getOptionMenu().getVisibility());
        page.opFav.performClick();
        assertEquals(View.GONE, page.getOptionMenu().getVisibility());
        ((FragmentWebNavBinding) tab.getBinding()).fav.performClick();
        Intent favs = shadowOf(main).getNextStartedActivity();
        // Type 20 selects the bookmark list in CommonFragmentActivity.
        assertEquals(20, favs.getIntExtra("type", 0));
        org.robolectric.android.controller.ActivityController<CommonFragmentActivity> favScreen =
                Robolectric.buildActivity(CommonFragmentActivity.class, favs).setup();
        // turned, the screen keeps the one list it restored
        Activity favList = favScreen.recreate().get();
        // After recreate the screen must hold a single WebFavListFragment, the restored one, not
        // the restored one plus a newly added one.
        assertEquals(1, ((FragmentActivity) favList).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebFavListFragment).count());
        waitFor("the bookmark list", () -> {
            WebFavListFragment f = fragment(favList, WebFavListFragment.class);
            return f != null && !f.mAdapter.getData().isEmpty();
        });
        WebFavListFragment bookmarks = fragment(favList, WebFavListFragment.class);
        // The bookmark stores the address the page loaded, the directory base plus web/page/1.
        assertEquals(pageUrl, ((WebFavEntity) bookmarks.mAdapter.getData().get(0)).getUrl());

        // its delete button empties the list once confirmed
        ((WebMediaListBinding) bookmarks.getBinding()).delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete button asks through a MaterialDialog, whose positive action button confirms.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        // The list is emptied both in the adapter and in the stored bookmark table.
        waitFor("the emptied bookmarks", () -> bookmarks.mAdapter.getData().isEmpty()
                && AppState.daoSession.getWebFavDbDao().count() == 0);
    }

    @Test
    public void theMediaOfAPageAreListedPlayedAndDownloadedAndThePageIsInTheHistory() throws Exception {
        HostApp.server().setSplashMode("full");
        Activity main = StartTest.start(WelcomeActivity.class);
        AgentWebFragment page = openSite(main, 3, "Open Films");
        WebView web = page.getAgentWeb().getWebCreator().getWebView();
        // the page engine loads the page: its two <video> sources are requested, and listed as found
        List<String> media = List.of(sites() + "media/ep1.m3u8", sites() + "media/clip.mp4");
        // Both <video> sources must be found, in page order, and the found counter must read the
        // web_found string formatted with 2.
        waitFor("the page's media", () -> page.foundList.size() == 2);
        assertEquals(media, page.foundList.stream().map(Media::getUrl).collect(Collectors.toList()));
        assertEquals(main.getString(R.string.web_found, 2), page.opFound.getText().toString());

        // play hands them to the player, from the first
        page.opPlay.performClick();
        Intent play = shadowOf(page.requireActivity()).getNextStartedActivity();
        // In this mode play starts MovieDetailActivity with isOnlyPlay set, and that screen hosts
        // a MoviePlayFragment.
        assertTrue(play.getBooleanExtra("isOnlyPlay", false));
        Activity screen = Robolectric.buildActivity(MovieDetailActivity.class, play).setup().get();
        waitFor("the player", () -> fragment(screen, MoviePlayFragment.class) != null);
        MoviePlayFragment player = fragment(screen, MoviePlayFragment.class);
        waitFor("the first media played", () -> media.get(0).equals(
                ((FragmentMoviePlayBinding) player.getBinding()).detailPlayer.getCurrentUrl()));
        // The second found media is the player's second series entry, so both reach the player in
        // their found order.
        assertEquals(media.get(1), ((Media) player.seriesAdapter.getData().get(1)).getUrl());

        // a new user's trial is VIP: the media picked for download is queued
        assertTrue(VipHelper.isVip());
        // Row 0 is the m3u8; only that one is queued, the mp4 at row 1 is not.
        download(page, 0);
        waitFor("the download queued", () -> queued(media.get(0)));
        assertFalse(queued(media.get(1)));

        // the page is in the web history
        ((FragmentWebNavBinding) fragment(main, WebNavFragment.class).getBinding()).history.performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        // Type 21 selects the web history list.
        assertEquals(21, history.getIntExtra("type", 0));
        Activity historyList = Robolectric.buildActivity(CommonFragmentActivity.class, history).setup().get();
        waitFor("the web history", () -> {
            WebHistoryListFragment f = fragment(historyList, WebHistoryListFragment.class);
            return f != null && !f.mAdapter.getData().isEmpty();
        });
        // Only WebHistoryEntity rows of the adapter are compared; the single expected entry is the
        // address the WebView shows now.
        assertEquals(List.of(web.getUrl()), fragment(historyList, WebHistoryListFragment.class).mAdapter.getData().stream()
                .filter(row -> row instanceof WebHistoryEntity).map(row -> ((WebHistoryEntity) row).getUrl()).collect(Collectors.toList()));
    }

    @Test
    public void thePlayersDownloadButtonQueuesThePlayedMedia() throws Exception {
        HostApp.server().setSplashMode("full");
        Activity main = StartTest.start(WelcomeActivity.class);
        AgentWebFragment page = openSite(main, 3, "Open Films");
        waitFor("the page's media", () -> page.foundList.size() == 2);
        page.opPlay.performClick();
        Activity screen = Robolectric.buildActivity(MovieDetailActivity.class,
                shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        waitFor("the player", () -> fragment(screen, MoviePlayFragment.class) != null);
        FragmentMoviePlayBinding player = (FragmentMoviePlayBinding) fragment(screen, MoviePlayFragment.class).getBinding();
        String first = sites() + "media/ep1.m3u8";
        waitFor("the first media played", () -> first.equals(player.detailPlayer.getCurrentUrl()));
        // a new user's trial is VIP: the player's own download button queues the media it plays
        assertTrue(VipHelper.isVip());
        // The detail player's own download button queues the address it is playing, without going
        // through the page's popup.
        player.download.performClick();
        waitFor("the played media queued", () -> queued(first));
    }

    @Test
    public void anUnpaidUserIsOfferedAnAdForADownloadAndAPageWithoutMediaListsNone() throws Exception {
        HostApp.server().setSplashMode("watch");
        StartTest.start(WelcomeActivity.class);
        // past the trial: an old user whose trial date lies behind
        KeyValueStore.setIntValue("app_open_num_cn", 10);
        KeyValueStore.setIntValue("device_v", (int) (System.currentTimeMillis() / 1000 - 86400));
        newProcess();
        assertFalse(VipHelper.isVip());

        // this site names its page's charset with no space after the ';'
        AgentWebFragment page = browser(sites() + "web/page/2");
        String clip = sites() + "media/clip.mp4";
        waitFor("the media", () -> page.foundList.size() == 1);
        // Clearing earlier dialogs leaves the wait below only the dialog this download raises.
        ShadowDialog.reset();
        download(page, 0);
        waitFor("the ad offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(page.getString(R.string.msg_check_availability_ad), offer.getText().toString());
        // The ad offer replaces the download, so the clip is not queued.
        assertFalse(queued(clip));

        // in watch mode play opens the detail screen on the page's video, whose episode is the media found
        page.opPlay.performClick();
        // Here play opens MovieDetailActivity with a MovieDetailFragment, whose player must reach
        // the clip the page revealed.
        Activity detail = Robolectric.buildActivity(MovieDetailActivity.class,
                shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        MovieDetailFragment screen = fragment(detail, MovieDetailFragment.class);
        waitFor("the found media played", () -> clip.equals(((FragmentMovieDetailBinding) screen.getBinding()).detailPlayer.getCurrentUrl()));

        // This page has no media; its history entry, written after its first load, is the sign
        // that the page was processed.
        AgentWebFragment news = browser(sites() + "web/page/3");
        waitFor("the text page", () -> inHistory(sites() + "web/page/3"));
        assertTrue(news.foundList.isEmpty());
        news.opPlay.performClick();
        // With nothing found, play starts no activity at all.
        assertEquals(null, shadowOf(news.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void aSharedTextOffersItsLinkAndOpensIt() throws Exception {
        HostApp.server().setSplashMode("watch");
        StartTest.start(WelcomeActivity.class);
        // The link sits inside other words of the shared text, so the app has to pick the address
        // out of it.
        String link = HostApp.server().baseUrl() + "web/page/2";
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Have a look: " + link + " (a short clip)");
        // the system delivers shared texts and opened links to MainActivity (its intent filters)
        for (Intent sent : new Intent[]{share, new Intent(Intent.ACTION_VIEW, Uri.parse(link))}) {
            // Resolving through the package manager checks that the declared intent filters send
            // both a shared text and a viewed link to MainActivity.
            assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(sent, 0).activityInfo.name);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The offer shows the link as a text of its own, next to the Choose_url prompt.
        View offered = find(main.getWindow().getDecorView(), link);
        assertNotNull("the shared link is not offered", offered);
        assertTrue(find(main.getWindow().getDecorView(), main.getString(R.string.Choose_url)) != null);
        // The clickable element is the nearest ancestor that has a click listener.
        View row = offered;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started first, so intents are skipped until the one for
        // the browser turns up.
        while (opened != null && !WebNavCommonActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(link, opened.getStringExtra("url"));
    }

    @Test
    public void aViewIntentWithoutDataOffersNothing() throws Exception {
        HostApp.server().setSplashMode("watch");
        StartTest.start(WelcomeActivity.class);
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A VIEW intent with no data carries no link, so no Choose_url offer is shown.
        assertEquals(null, find(main.getWindow().getDecorView(), main.getString(R.string.Choose_url)));
    }
}
