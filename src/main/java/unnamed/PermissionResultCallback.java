/*
 * Adapts the activity-result callback so implementers, lambdas included, write only
 * onPermissionResult; onActivityResult passes each result to it unchanged.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

/** Result callback of a runtime-permission request. */
public interface PermissionResultCallback<T> extends ActivityResultCallback<T> {
    /** Only logs the answer; the caller goes on either way. */
    PermissionResultCallback<Boolean> DEFAULT = granted -> Timber.d("permission granted=%s", granted);

    /**
     * The one abstract method, which is why DEFAULT can be a lambda.
     */
    void onPermissionResult(T result);

    @Override
    default void onActivityResult(T result) {
        onPermissionResult(result);
    }
}
