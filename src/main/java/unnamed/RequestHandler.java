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
}
