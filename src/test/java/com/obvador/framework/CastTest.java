/*
 * Robolectric tests for casting to a DLNA renderer and for the floating player window. openPlayer
 * builds a one-episode video whose media URL points at the local server, starts the detail screen
 * through its companion starter, and waits until the resumed player fragment lists its sources.
 * Casting is driven through ControllerCallback's cast click and the HdPlayPopup found in the
 * window's view tree. Renderers come from the UpnpServiceImpl.NETWORK list, which clearNetwork
 * empties after every test so devices never carry over to the next one. The float-window test
 * checks PipManager's floatView against the views the window manager holds.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMovieDetailBinding;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.player.pip.FloatView;
import com.obvador.framework.widget.HdPlayPopup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.ControllerCallback;
import unnamed.MovieDetailFragment;
import unnamed.PipManager;
import unnamed.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Casting the player's video to a DLNA renderer, and the floating player window (on leaving a playing detail). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CastTest {

    /**
     * Runs after each test, failed or not, so one test's renderers never show up in another's
     * popup.
     */
    @After
    public void clearNetwork() {
        UpnpServiceImpl.NETWORK.clear();
    }

    /**
     * Polls for up to 10 s of real time, advancing the paused main looper by 100 ms per round and
     * sleeping 20 ms so background work can finish.
     */
    private static void waitFor(BooleanSupplier done, String what) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Opens the detail player of a one-episode video from the server, as the app starts it. */
    private static MovieDetailFragment openPlayer() throws Exception {
        // A bare activity serves only as the caller whose started intent is captured.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Every string field is given, empty where unused, and the single media entry points at
        // the server's clip.
        Video video = new Gson().fromJson("{\"id\":\"c1\",\"title\":\"Clip\",\"source\":100,\"duration\":\"\",\"summary\":\"\","
                + "\"tags\":[],\"url\":\"\",\"season\":\"\",\"artists\":\"\",\"rate\":\"\",\"state\":\"\",\"sourceName\":\"\",\"ext\":\"\","
                + "\"medias\":[{\"id\":\"m1\",\"title\":\"Ep 1\",\"url\":\"" + HostApp.server().baseUrl() + "media/clip.mp4\","
                + "\"sourceName\":\"\",\"resolution\":\"UNKNOW\",\"ext\":\"\",\"cid\":\"\",\"beId\":\"\"}]}", Video.class);
        // This only starts an intent on the bare activity; that intent is then built into the real
        // detail screen.
        MovieDetailActivity.MovieDetailCompanion.startMovieDetailWithDefaults(app, video, 0, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        FragmentActivity detail = (FragmentActivity) Robolectric.buildActivity(MovieDetailActivity.class, open).setup().get();
        // A one-element array lets the lambda hand back the fragment it found.
        MovieDetailFragment[] found = new MovieDetailFragment[1];
        waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // Only a resumed detail fragment counts, and the wait ends once its source adapter
                // has an entry, meaning the video has loaded.
                if (f instanceof MovieDetailFragment && f.isResumed()) {
                    found[0] = (MovieDetailFragment) f;
                }
            }
            return found[0] != null && found[0].playerSourceAdapter.getData().size() > 0;
        }, "the player did not show its sources");
        return found[0];
    }

    /**
     * Depth-first search of the view tree; the first popup found wins, and null means none is
     * shown.
     */
    private static HdPlayPopup findPopup(View view) {
        if (view instanceof HdPlayPopup) {
            return (HdPlayPopup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HdPlayPopup p = findPopup(((ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    private static HdPlayPopup openCastPopup(MovieDetailFragment player) throws Exception {
        // The click handler gets a null view; the popup attaches to the activity's window, so the
        // decor view is searched.
        new ControllerCallback(player).onCastClick(null);
        View decor = player.requireActivity().getWindow().getDecorView();
        waitFor(() -> findPopup(decor) != null, "the cast popup was not shown");
        return findPopup(decor);
    }

    @Test
    public void castingSendsTheEpisodeUrlToTheChosenRenderer() throws Exception {
        // A renderer on the fake network; the popup must list this same object.
        RemoteDevice tv = new RemoteDevice(new DeviceDetails("Living room TV"));
        UpnpServiceImpl.NETWORK.add(tv);
        MovieDetailFragment player = openPlayer();
        HdPlayPopup popup = openCastPopup(player);
        // Exactly one device, because clearNetwork empties the network after every test.
        assertEquals(1, popup.hdAdapter.getData().size());
        assertSame(tv, popup.hdAdapter.getData().get(0));

        // Selects row 0 through the adapter's own item listener, and the play button then sends
        // the media to that device.
        popup.hdAdapter.getOnItemClickListener().onItemClick(popup.hdAdapter, popup.hdRecyclerView, 0);
        popup.findViewById(R.id.hd_play).performClick();
        // The renderer records each URL it is told to play, and the first must be the popup's
        // first source URL.
        waitFor(() -> !tv.getPlayed().isEmpty(), "nothing was sent to the renderer");
        assertEquals(popup.sourceAdapter.getData().get(0).getUrl(), tv.getPlayed().get(0));
    }

    @Test
    public void withNoRendererThePopupListsNoDevice() throws Exception {
        HdPlayPopup popup = openCastPopup(openPlayer());
        // With an empty network the device list stays empty.
        assertEquals(0, popup.hdAdapter.getData().size());
    }

    @Test
    public void leavingAPlayingDetailOpensTheFloatWindowWhereOverlaysAreAllowed() throws Exception {
        // Every media address prepares at once with a 600000 ms (10 min) duration, so the player
        // reaches the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        HostApp.server().setSplashMode("full");
        StartTest.start(WelcomeActivity.class);
        MovieDetailFragment player = openPlayer();
        FragmentMovieDetailBinding binding = (FragmentMovieDetailBinding) player.getBinding();
        waitFor(() -> binding.detailPlayer.isPlaying(), "the episode did not play");
        // The application's window manager, whose shadow lists the views added as overlay windows.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);

        // without the overlay permission the player stays on the screen
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(player.requireActivity());
        // Leaving without the overlay permission creates no float view.
        assertNull(PipManager.getInstance().floatView);

        // With overlays allowed, the same user-leaving hook creates the float window.
        ShadowSettings.setCanDrawOverlays(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(player.requireActivity());
        FloatView window = PipManager.getInstance().floatView;
        assertNotNull(window);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(window));
        // The detail's own player view is the window's first child, the same object rather than a
        // new player.
        assertSame(binding.detailPlayer, window.getChildAt(0));
        // the window's close button removes it; a later leave of a playing detail opens a new one
        window.findViewById(R.id.close).performClick();
        // The close button removes the window from the window manager.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(window));
        // A second detail is opened and must play before it is left.
        MovieDetailFragment next = openPlayer();
        waitFor(() -> ((FragmentMovieDetailBinding) next.getBinding()).detailPlayer.isPlaying(), "the episode did not play again");
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(next.requireActivity());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(PipManager.getInstance().floatView));
        // Closes the second window so it does not stay in the window manager once the test ends.
        PipManager.getInstance().floatView.findViewById(R.id.close).performClick();
    }
}
