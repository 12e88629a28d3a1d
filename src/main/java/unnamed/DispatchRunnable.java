/*
 * Does one of three jobs chosen by kind, and the types of target and arg depend on that kind. Kind
 * 0 writes the fragment's speed as text, kind 1 passes a pair entry to a dispatcher, and any other
 * kind hands a provider to a lazy collection.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public DispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;

    }
    public final int kind;
    public final Object target;
    public final Object arg;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                View view = (View) target;
                MovieDetailFragment movieDetailFragment = (MovieDetailFragment) arg;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(movieDetailFragment, "$this_run");
                // Only a TextView gets the text set directly. setSpeedText runs in both cases with
                // the same String.valueOf(speed) string.
                if (view instanceof TextView) {
                    ((TextView) view).setText(String.valueOf(movieDetailFragment.speed));
                }
                movieDetailFragment.setSpeedText(String.valueOf(movieDetailFragment.speed));
                return;
            case 1:
                PairDispatcher.Entry entry = (PairDispatcher.Entry) target;
                ((PairDispatcher) arg).dispatch((Object) entry.first, (Object) entry.second);
                return;
            // The default branch covers every kind other than 0 and 1.
            default:

                LazyCollection task = (LazyCollection) target;
                ComponentProvider source = (ComponentProvider) arg;
                // The lock makes the null check and the add a single step. While resolvedValues is
                // null the provider is queued in pendingProviders. Once that list exists, the
                // provider's value is fetched at once and appended.
                synchronized (task) {
                    if (task.resolvedValues == null) {
                        task.pendingProviders.add(source);
                    } else {
                        task.resolvedValues.add(source.get());
                    }
                }

        }
    }
}
