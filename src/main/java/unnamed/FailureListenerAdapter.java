/*
 * Play Services task failure listener that logs the exception at debug level and, only for a check
 * the user started, hides the app's loading indicator.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/** A failed update check: hides the loading indicator a user-initiated check showed. */
public final class FailureListenerAdapter implements OnFailureListener {
    private final UpdateCheckOptions options;
    private final BaseApplication app;
    private final int kind;

    public FailureListenerAdapter(UpdateCheckOptions options, BaseApplication app, int kind) {
        this.options = options;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Timber.d(e);
        // Automatic checks skip this branch, so their failures leave the UI untouched.
        if (options.userInitiated) {
            app.hideLoading();
        }
    }
}
