/*
 * Drives the "my sites" screens under Robolectric against the test host's server. importSites
 * starts the app, opens MovieMemberActivity from the home screen's button and imports the server's
 * site list through the add page; each test then works on the controller it returns. The tests
 * check the chooser's group filter, removing a site in settings, searching inside one chosen site,
 * the clean-failed action, and putting a site into a group from the tags page. No activity is
 * started for real: each step reads the intent the previous screen started and builds that
 * activity from it.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.MovieMemberActivity;
import com.obvador.framework.activity.OtherSourceSearchActivity;
import com.obvador.framework.activity.WebSourceSearchActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AllMovieSiteFragment;
import unnamed.MovieRecommendFragment;
import unnamed.MovieSite;
import unnamed.SiteBean;
import unnamed.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "My sites": a site list imported from the replacement server (evurl = BASE/sitelist/sites.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, instrumentedPackages = "com.p2p")
public class SitesTest {

    /**
     * Asserts that from has just started an activity of type and builds and sets up that activity
     * from the very same intent, so its extras arrive as the app set them; with no started intent
     * the component lookup throws.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose characters equal text; contentEquals
     * compares the CharSequence directly, so styled text matches too. Returns null when nothing in
     * the tree matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app's start, then the home's "my sites" button with no site yet: its add page (type 7) imports the server's list. */
    private static ActivityController<MovieMemberActivity> importSites() throws Exception {
        // Configures the test host's server before the app starts; every test in this class
        // imports in the "full" mode.
        HostApp.server().setSplashMode("full");
        FragmentActivity main = (FragmentActivity) StartTest.start(WelcomeActivity.class);
        // A one-element array lets the lambda below hand out the view it found, since a lambda can
        // only capture effectively final locals.
        TextView[] button = {null};
        // The home fragment and its rows appear asynchronously, so the lookup is retried until the
        // fragment exists and the button's text is found in its view.
        StartTest.waitFor(() -> {
            MovieRecommendFragment home = StartTest.fragment(main.getSupportFragmentManager(), MovieRecommendFragment.class);
            return home != null && (button[0] = findText(home.getView(), "My sites")) != null;
        });
        ((View) button[0].getParent()).performClick();
        // The intent is read and built by hand, like open does, but kept as a controller so the
        // activity can be paused and resumed after the import.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieMemberActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MovieMemberActivity> mine = Robolectric.buildActivity(MovieMemberActivity.class, next).setup();
        FragmentActivity add = open(mine.get(), CommonFragmentActivity.class);
        // The add page's addTv runs the import and finishes the page; waiting for isFinishing is
        // how the test knows the import is done.
        add.findViewById(R.id.addTv).performClick();
        StartTest.waitFor(add::isFinishing);
        // Pausing and resuming runs MovieMemberActivity's resume handling again, after the sites
        // were imported while it sat behind the add page.
        mine.pause().resume();
        return mine;
    }

    @Test
    public void importedSitesAreListedUnderTheirGroupsAndRemovingOneDropsIt() throws Exception {
        MovieMemberActivity mine = importSites().get();
        // With sites present the lySource chooser row is visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lySource).getVisibility());
        assertTrue(mine.siteNames.containsAll(List.of("Jssptv", "Kkys", "Pixelbay", "MovieApi")));

        // The site chooser lists each group once and filters the sites by group.
        mine.findViewById(R.id.lySource).performClick();
        // Idling the main looper lets the popup opened by the click finish showing before its
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner groups = mine.sitesPopup.findViewById(R.id.sp_group);
        List<Object> groupNames = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getCount(); i++) groupNames.add(groups.getAdapter().getItem(i));
        // The group spinner offers four entries; only the three named groups are checked by name.
        assertEquals(4, groupNames.size());
        assertTrue(groupNames.containsAll(List.of("动漫", "视频", "电影")));
        // Selecting a group narrows getFilteredSites to that group's sites; sorting the names
        // makes the comparison independent of list order.
        groups.setSelection(groupNames.indexOf("动漫"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> inGroup = new ArrayList<>();
        for (SiteBean s : mine.sitesPopup.getFilteredSites()) inGroup.add(s.getName());
        assertEquals(List.of("Jssptv", "Kkys"), inGroup.stream().sorted().toList());

        // Settings (type 8) lists them all; removing one drops it from the list and the store.
        mine.sitesPopup.dismiss();
        mine.findViewById(R.id.settingBtn).performClick();
        FragmentActivity settings = open(mine, CommonFragmentActivity.class);
        AllMovieSiteFragment all = (AllMovieSiteFragment) settings.getSupportFragmentManager().getFragments().get(0);
        // Waits both for the four sites in the adapter and for laid-out rows, because the first
        // row's views are read next.
        StartTest.waitFor(() -> all.mAdapter.getData().size() == 4 && all.binding.recyclerView.getChildCount() > 0);
        RecyclerView list = all.binding.recyclerView;
        // Whatever row comes first is recorded by name, so the test does not depend on the list's
        // order.
        String removed = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        // other_sites opens the row's menu; its delete entry is then found in the window by the
        // localized string and clicked through its parent.
        list.getChildAt(0).findViewById(R.id.other_sites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) findText(settings.getWindow().getDecorView(), settings.getString(R.string.delete)).getParent()).performClick();
        // The removal must show in the adapter, down from four to three, and in the stored site
        // table as well.
        StartTest.waitFor(() -> all.mAdapter.getData().size() == 3);
        for (Object s : all.mAdapter.getData()) assertFalse(removed.equals(((MovieSite) s).getName()));
        assertEquals(3, unnamed.GreenDaoHelperKt.loadSortedMovieSites().size());
    }

    @Test
    public void searchingInsideTheChosenSiteListsThatSitesResults() throws Exception {
        // Each test imports anew, so it starts from the same four sites.
        MovieMemberActivity mine = importSites().get();
        mine.findViewById(R.id.lySource).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = mine.sitesPopup.findViewById(R.id.recyclerView);
        ((View) findText(choices, "Jssptv").getParent()).performClick();
        // After the pick the chooser keeps the site's id, 5 for Jssptv, and shows its name in
        // sourceTv.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5L, mine.selectedSiteId);
        assertEquals("Jssptv", ((TextView) mine.findViewById(R.id.sourceTv)).getText().toString());

        mine.findViewById(R.id.btnSearch).performClick();
        OtherSourceSearchActivity search = open(mine, OtherSourceSearchActivity.class);
        EditText word = search.findViewById(R.id.mt_text);
        word.setText("Sky");
        // Sending the IME search action runs the search the way the keyboard's search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until results arrived and the searching flag has cleared, so the list is final
        // when it is read.
        StartTest.waitFor(() -> !search.commonAdapter.getData().isEmpty() && !search.searching);
        List<String> titles = new ArrayList<>();
        for (Video v : search.commonAdapter.getData()) titles.add(v.getTitle());
        assertTrue(titles.contains("Blue Sky Diary"));
        // Only that site is searched: source 8's "Sky Castle" is not among them.
        assertFalse(titles.contains("Sky Castle"));
    }
    @Test
    public void cleanFailedDropsTheDeadSiteAndTheTagsPageListsTheImportedGroupsAndTakesASite() throws Exception {
        MovieMemberActivity mine = importSites().get();
        mine.findViewById(R.id.settingBtn).performClick();
        FragmentActivity settings = open(mine, CommonFragmentActivity.class);
        AllMovieSiteFragment all = (AllMovieSiteFragment) settings.getSupportFragmentManager().getFragments().get(0);
        // MovieApi is still listed here; it leaves only once clean failed is confirmed.
        StartTest.waitFor(() -> all.mAdapter.getData().size() == 4);
        // the server's list marks MovieApi dead (quality -1); the confirm of "clean failed" removes it alone
        all.binding.cleanFailBtn.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Three remain, and the sorted names show that MovieApi was the only one dropped.
        StartTest.waitFor(() -> all.mAdapter.getData().size() == 3);
        List<String> left = new ArrayList<>();
        for (Object s : all.mAdapter.getData()) left.add(((MovieSite) s).getName());
        assertEquals(List.of("Jssptv", "Kkys", "Pixelbay"), left.stream().sorted().toList());

        // the search setting opens the web search for site lists
        all.binding.searchSettingTv.performClick();
        // The search setting starts WebSourceSearchActivity; only the started intent is checked,
        // the activity is not built.
        assertEquals(WebSourceSearchActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        all.binding.tagSettingTv.performClick();
        Intent tags = shadowOf(settings).getNextStartedActivity();
        // The tags page is CommonFragmentActivity with type 16, whose first fragment is a
        // Type16Fragment.
        assertEquals(16, tags.getIntExtra("type", 0));
        FragmentActivity page = Robolectric.buildActivity(CommonFragmentActivity.class, tags).setup().get();
        unnamed.Type16Fragment groups = (unnamed.Type16Fragment) page.getSupportFragmentManager().getFragments().get(0);
        // The tags page lists the three imported groups, sorted here before comparing.
        StartTest.waitFor(() -> groups.groupAdapter.getData().size() == 3);
        assertEquals(List.of("动漫", "电影", "视频"), groups.groupAdapter.getData().stream().sorted().toList());
        // opened from the tag setting (no site), a tap on a group leaves the page open
        StartTest.waitFor(() -> findText(groups.getView(), "电影") != null);
        findText(groups.getView(), "电影").performClick();
        // Opened without a site to assign, the page stays open after a group is tapped.
        assertFalse(page.isFinishing());

        // "Add to group" on a site's menu: a tap on a group puts the site in it and closes the page
        ((View) findText(all.binding.recyclerView, "Jssptv").getParent()).findViewById(R.id.other_sites).performClick();
        // Idling lets the row's menu show before its add_to_group entry is looked up in the
        // window.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) findText(settings.getWindow().getDecorView(), settings.getString(R.string.add_to_group)).getParent()).performClick();
        // The menu opens the same kind of page, this time on behalf of the Jssptv site.
        FragmentActivity add = open(settings, CommonFragmentActivity.class);
        unnamed.Type16Fragment to = (unnamed.Type16Fragment) add.getSupportFragmentManager().getFragments().get(0);
        StartTest.waitFor(() -> findText(to.getView(), "视频") != null);
        findText(to.getView(), "视频").performClick();
        // With a site to assign, tapping a group stores it and finishes the page at once.
        assertTrue(add.isFinishing());
        mine.findViewById(R.id.lySource).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner tagBox = mine.sitesPopup.findViewById(R.id.sp_tags);
        // The tags spinner fills asynchronously, so the test waits for an adapter before choosing
        // the group by its label.
        StartTest.waitFor(() -> tagBox.getAdapter() != null);
        for (int i = 0; i < tagBox.getAdapter().getCount(); i++) if ("视频".equals(tagBox.getAdapter().getItem(i))) tagBox.setSelection(i);
        View choices = mine.sitesPopup.findViewById(R.id.recyclerView);
        // Filtered by that group, Kkys must disappear while Jssptv, just added, is listed beside
        // Pixelbay.
        StartTest.waitFor(() -> findText(choices, "Kkys") == null);
        assertTrue(findText(choices, "Jssptv") != null && findText(choices, "Pixelbay") != null);
    }
}
