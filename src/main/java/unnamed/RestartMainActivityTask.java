/*
 * Timer task that, when run, starts MainActivity from the fragment's activity, with the given flag
 * added to the intent.
 */
package unnamed;

import android.content.Intent;

import com.obvador.framework.activity.MainActivity;

import java.util.Objects;
import java.util.TimerTask;

import timber.log.Timber;

public final class RestartMainActivityTask extends TimerTask {

    public final MovieRecommendFragment fragment;

    @Override
    public final void run() {
        try {
            // requireActivity throws if the fragment has no activity when the timer fires. Any
            // such exception is caught below.
            Intent intent = new Intent(this.fragment.requireActivity(), MainActivity.class);
            intent.addFlags(67108864);
            fragment.startActivity(intent);
        } catch (Exception e) {
            // Only checks that Timber.Forest is non-null; the exception is not logged or rethrown.
            Objects.requireNonNull(Timber.Forest);
        }
    }
    
    public RestartMainActivityTask(MovieRecommendFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
