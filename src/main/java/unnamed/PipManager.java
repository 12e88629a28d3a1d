/*
 * Keeps one process-wide floating player. getInstance lazily creates the single manager.
 * startFloatWindow detaches the given VideoView from its current parent, gives it the float
 * controller and adds it inside a new FloatView to the window manager. stopFloatWindow removes
 * that window again. floatView doubles as the "shown" flag, so start and stop pair up and a repeat
 * of either call is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obvador.framework.player.dk.view.pip.FloatController;
import com.obvador.framework.player.pip.FloatView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the video view that plays in the floating (picture-in-picture) window: starting the float
 * moves the player into a FloatView (with the float controls) added over other apps.
 */
public final class PipManager {

    private static PipManager instance;

    /** The view playing in the float window, or null when none is shown. */
    public VideoView videoView;

    private PipManager() {
    }

    /** The floating window while shown, else null. */
    public FloatView floatView;

    /** Moves videoView out of its screen into a floating window; needs the overlay permission. */
    public void startFloatWindow(Context context, VideoView view) {
        // Only one float at a time: a second start while one is shown returns without taking the
        // new view.
        if (floatView != null) {
            return;
        }
        // A view can have only one parent, so it is detached first; otherwise addView below would
        // throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        videoView = view;
        // The controller and the float are built on the application context, not the caller's, so
        // they hold no reference to the calling screen.
        Context app = context.getApplicationContext();
        view.setVideoController(new FloatController(app));
        floatView = new FloatView(app);
        floatView.addView(view);
        // Adding the FloatView to its own window manager is what makes it appear, using the layout
        // params FloatView supplies.
        floatView.windowManager.addView(floatView, floatView.layoutParams);
    }

    /** Closes the floating window; the player stays in videoView. */
    public void stopFloatWindow() {
        if (floatView == null) {
            return;
        }
        // The player is taken out of the float before the window is removed, and floatView is
        // cleared last so a later start can open a new window.
        floatView.removeView(videoView);
        floatView.windowManager.removeView(floatView);
        floatView = null;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still get one shared manager.
     */
    public static synchronized PipManager getInstance() {
        if (instance == null) {
            instance = new PipManager();
        }
        return instance;
    }
}
