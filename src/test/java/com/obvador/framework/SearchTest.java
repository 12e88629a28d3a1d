/*
 * Drives the search flow end to end. openEntry starts the app through StartTest and reaches
 * SearchSuggestActivity, either by clicking the main screen's search button or by building the
 * same intent directly, then waits for its hot keywords. typeAndConfirm submits a word through the
 * keyboard's search action. The first test follows the started intent into SearchActivity and
 * polls its merged results, the bar's suggestions and the short-video entry until the asynchronous
 * sources have answered. The second test checks that a blank word starts nothing and leaves the
 * history empty. Every asynchronous assertion relies on waitFor.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.SearchActivity;
import com.obvador.framework.activity.SearchSuggestActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.widget.VideoSearchPopup;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.KeyValueStore;
import unnamed.SearchHistoryManager;
import unnamed.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search button of MainActivity, the search entry screen and the merged results of every source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SearchTest {

    /**
     * Polls for up to 15 seconds. Each round advances the paused main looper by 100 ms so posted
     * and delayed tasks run, then checks the condition. On timeout it returns false rather than
     * throwing, so each caller decides whether to assert.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            // The short real sleep lets work running off the main looper make progress before the
            // next round.
            Thread.sleep(20);
        }
        return false;
    }

    /** The entry screen opened from MainActivity (by its search button, or the intent that button builds) shows the app's hot keywords. */
    private static SearchSuggestActivity openEntry(boolean button) throws Exception {
        Activity main = StartTest.start(WelcomeActivity.class);
        // The intent is built up front so the direct path (button false) opens the same screen the
        // button would. With button true, it is replaced by the intent the click actually started.
        Intent next = new Intent(main, SearchSuggestActivity.class);
        if (button) {
            main.findViewById(R.id.search_btn).performClick();
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(SearchSuggestActivity.class.getName(), next.getComponent().getClassName());
        }
        // setup() runs the full create, start and resume sequence, so the screen loads its hot
        // keywords as it would on a real start.
        SearchSuggestActivity entry = Robolectric.buildActivity(SearchSuggestActivity.class, next).setup().get();
        assertTrue("no hot keywords", waitFor(() -> entry.binding.tagHotKey.getTags().size() > 0));
        return entry;
    }

    /** Types into a search bar and confirms with the keyboard's search key. */
    private static void typeAndConfirm(Activity activity, String text) {
        EditText field = activity.findViewById(R.id.mt_text);
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsResultsOfSeveralSourcesSuggestsAndKeepsTheWord() throws Exception {
        // The server mode is set before the app starts. The stored remote_source list then names
        // the three sites, ids 5, 9000 and 1101, that the search covers.
        HostApp.server().setSplashMode("full");
        // the sites a verified app searches: its remote site list (remote_source)
        KeyValueStore.setStringValue("remote_source", "[{\"id\":5,\"name\":\"jssptv\"},{\"id\":9000,\"name\":\"pixelbay\"},"
                + "{\"id\":1101,\"name\":\"yinghua\"}]");
        SearchSuggestActivity entry = openEntry(false);
        typeAndConfirm(entry, "Sky");
        // The word enters the search history on confirm, before the results screen is even built.
        assertTrue(SearchHistoryManager.getHistory().contains("Sky"));
        Intent next = shadowOf(entry).getNextStartedActivity();
        // The query reaches the results screen in the "key" extra of the started intent.
        assertEquals("Sky", next.getStringExtra("key"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        Set<Long> sources = new HashSet<>();
        // The set is cleared each round because the adapter grows as each site answers. The poll
        // ends once results from at least two distinct sources are present. Its boolean is ignored
        // here; the assertion below checks the count and prints the sources seen.
        waitFor(() -> {
            sources.clear();
            for (Video video : search.mCommonAdapter.getData()) {
                sources.add(video.getSource());
            }
            return sources.size() >= 2;
        });
        assertTrue("results came from " + sources, sources.size() >= 2);
        // Every merged result, from whichever source, must hold the word in its title.
        for (Video video : search.mCommonAdapter.getData()) {
            assertTrue(video.getTitle(), video.getTitle().contains("Sky"));
        }

        // typing again in the result screen's bar shows the sites' suggestions for the word
        search.binding.searchBar.openSearch();
        ((EditText) search.findViewById(R.id.mt_text)).setText("castle");
        // Only the first suggestion is compared, so merge order matters: for "castle", "Sky
        // Castle" has to come first.
        boolean suggested = waitFor(() -> {
            List<?> shown = search.binding.searchBar.getLastSuggestions();
            return !shown.isEmpty() && String.valueOf(shown.get(0)).equals("Sky Castle");
        });
        assertTrue("no suggestions: " + search.binding.searchBar.getLastSuggestions(), suggested);

        // the short-video source of a verified app matched the word: its entry lists the clips, a picked one opens
        assertTrue(waitFor(() -> search.binding.lySmallVideo.getVisibility() == View.VISIBLE && !search.matchedItems.isEmpty()));
        // The tap attaches a VideoSearchPopup somewhere under the decor view. It is found by
        // walking the view tree, so the poll waits until it is there.
        search.binding.lySmallVideo.performClick();
        assertTrue(waitFor(() -> StartTest.find(search.getWindow().getDecorView(), VideoSearchPopup.class) != null));
        VideoSearchPopup clips = StartTest.find(search.getWindow().getDecorView(), VideoSearchPopup.class);
        // The popup must list exactly the activity's matchedItems, in the same order.
        assertEquals(search.matchedItems, clips.results);
        assertTrue(clips.results.get(0).getTitle(), clips.results.get(0).getTitle().contains("Sky"));
        RecyclerView grid = clips.findViewById(R.id.recycler_view);
        // Idling lets the RecyclerView lay out its rows. Before that, position 0 has no view
        // holder and the lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void blankQueryIsRefused() throws Exception {
        // Here the entry screen is reached through the real search button instead of a hand-built
        // intent.
        HostApp.server().setSplashMode("watch");
        SearchSuggestActivity entry = openEntry(true);
        typeAndConfirm(entry, "   ");
        // A whitespace-only word counts as blank: no screen starts, and neither the raw word nor
        // anything else is added to the history.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(SearchHistoryManager.getHistory().contains("   "));
        assertTrue(SearchHistoryManager.getHistory().isEmpty());
    }
}
