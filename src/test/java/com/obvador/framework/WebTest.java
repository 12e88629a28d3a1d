package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.impl.CenterListPopupView;
import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.MainActivity;
import com.obvador.framework.activity.WebNavCommonActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentWebNavBinding;
import com.obvador.framework.host.HostApp;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AgentWebFragment;
import unnamed.WebFavEntity;
import unnamed.WebFavListFragment;
import unnamed.WebNavFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: the web tab's site directory, the in-app browser, bookmarks and links shared to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WebTest {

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

    /** Clicks the list row holding view (the row is the child of its RecyclerView). */
    private static void clickRow(View view) {
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void directoryOpensASiteInTheBrowserAndItsBookmarkIsListed() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitFor("the web tab", () -> fragment(main, WebNavFragment.class) != null);
        WebNavFragment tab = fragment(main, WebNavFragment.class);

        // the tab queued MetaNavUpdateWorker, which the app's WorkManager runs; it reads the directory from the
        // server (app_online_nav_url)
        assertEquals(1, androidx.work.WorkManager.getInstance(main).getWorkInfosForUniqueWork("addCheckWebNavWork").get().size());
        waitFor("the server's sites on the web tab", () -> tab.getGroups().stream()
                .anyMatch(g -> g.getEntries().stream().anyMatch(e -> "Open Films".equals(e.getName()))));
        assertTrue(tab.getGroups().stream().anyMatch(g -> g.getEntries().stream().anyMatch(e -> "Town News".equals(e.getName()))));
        View list = ((FragmentWebNavBinding) tab.getBinding()).recyclerView;
        waitFor("the rows of the web tab", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return find(list, "Open Films") != null;
        });
        
        String pageUrl = HostApp.server().baseUrl() + "web/page/1";
        clickRow(find(list, "Open Films"));
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(WebNavCommonActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(pageUrl, browse.getStringExtra("url"));

        Activity browser = Robolectric.buildActivity(WebNavCommonActivity.class, browse).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AgentWebFragment page = fragment(browser, AgentWebFragment.class);
        WebView webView = page.getAgentWeb().getWebCreator().getWebView();
        assertEquals(pageUrl, shadowOf(webView).getLastLoadedUrl());

        // the option menu's bookmark button stores the page
        page.opFav.performClick();
        ((FragmentWebNavBinding) tab.getBinding()).fav.performClick();
        Intent favs = shadowOf(main).getNextStartedActivity();
        assertEquals(20, favs.getIntExtra("type", 0));
        Activity favList = Robolectric.buildActivity(CommonFragmentActivity.class, favs).setup().get();
        waitFor("the bookmark list", () -> {
            WebFavListFragment f = fragment(favList, WebFavListFragment.class);
            return f != null && !f.mAdapter.getData().isEmpty();
        });
        Object row = fragment(favList, WebFavListFragment.class).mAdapter.getData().get(0);
        assertEquals(pageUrl, ((WebFavEntity) row).getUrl());
    }

    @Test
    public void aSharedTextOffersItsLinkAndOpensIt() throws Exception {
        HostApp.server().setSplashMode("watch");
        StartTest.start(WelcomeActivity.class);
        String link = HostApp.server().baseUrl() + "web/page/2";
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Have a look: " + link + " (a short clip)");
        Activity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View offered = find(main.getWindow().getDecorView(), link);
        assertNotNull("the shared link is not offered", offered);
        assertTrue(find(main.getWindow().getDecorView(), main.getString(R.string.Choose_url)) != null);
        View row = offered;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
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
        assertEquals(null, find(main.getWindow().getDecorView(), main.getString(R.string.Choose_url)));
    }
}
