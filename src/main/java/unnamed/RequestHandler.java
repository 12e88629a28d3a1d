/*
 * Implementers supply the seven abstract actions; the default methods do nothing or forward to
 * openLogin, and the static methods build event maps and fan them out to
 * ListenerRegistry.listeners.
 */
package unnamed;

import java.io.File;

/** What the framework asks the app to do: open links, check for updates, open login and pages. */
public interface RequestHandler {
    void onReset();

    void openUrl(String url);

    void onFileReady(String url, File file);

    void checkForUpdate(UpdateCheckOptions options);

    void openLogin();

    void openFragmentPage();

    void openWebSourceSearch();

    /** Prepares the forced-update handling of an unlisted channel; nothing to do by default. */
    default void init() {
    }

    /** Drops what the handler has pending; nothing to do by default. */
    default void clearRequests() {
    }

    /** Other names callers use for openLogin. */
    default void requestLogin() {
        openLogin();
    }

    default void toLogin() {
        openLogin();
    }

    /** Reports a named user action to the analytics sinks (ListenerRegistry.listeners). */
    static void onEvent(String name) {
        // An event with no parameters still gets an empty map, never null, so sinks need no null
        // check.
        report(name, new java.util.HashMap<>());
    }

    /** Reports that the user liked a video. */
    static void reportLike(Video video) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("Video_id", video.getId());
        params.put("Video_name", video.getTitle());
        // String.valueOf keeps every value in the map as text, whatever type getSource returns.
        params.put("Video_source", String.valueOf(video.getSource()));
        report("VIDEO_LIKE", params);
    }

    /** The names the TV detail screen calls (as StatHelper): reportLike and reportPlayError. */
    static void recordLike(Video video) {
        reportLike(video);
    }

    static void saveVideoPlayed(Video video, String episode) {
        reportPlayError(video, episode);
    }

    /** Reports that every source of an episode failed to play. */
    static void reportPlayError(Video video, String episode) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("Video_id", video.getId());
        params.put("Video_name", video.getTitle());
        params.put("Video_source", String.valueOf(video.getSource()));
        params.put("Episode", episode);
        report("VIDEO_PLAY_ERROR", params);
    }

    /** Hands the event to every registered sink; a failing sink is skipped. */
    static void report(String name, java.util.HashMap<String, String> params) {
        // A null list means no sinks are registered, and the event is dropped.
        java.util.List<EventListener> listeners = ListenerRegistry.listeners;
        if (listeners == null) {
            return;
        }
        // Every sink in turn gets the same map, so a sink that changes it changes what later sinks
        // see.
        for (EventListener listener : listeners) {
            try {
                // Only Exception is caught: one failing sink does not stop the rest, but an Error
                // still propagates.
                listener.onEvent(name, params);
            } catch (Exception ignored) {
            }
        }
    }
}
