/*
 * Zero-argument Kotlin lambda that, when invoked, schedules a new DetailTask for the captured
 * MovieDetailFragment through its runTask method and returns Unit.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearViewModelAction extends Lambda
implements Function0 {
    public final MovieDetailFragment viewModel;

    @Override
    public final Object invoke() {
        // Only null-checks the Timber.Forest logger; no log line is written.
        Objects.requireNonNull(Timber.Forest);
        MovieDetailFragment fragment = this.viewModel;
        fragment.runTask(new DetailTask(fragment));
        return Unit.INSTANCE;
    }

    public ClearViewModelAction(MovieDetailFragment movieDetailFragment) {
        super(0);
        this.viewModel = movieDetailFragment;
    }
}
