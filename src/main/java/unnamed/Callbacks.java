package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/** Shared no-op callbacks: an empty action and the handler for errors nobody handles. */
public final class Callbacks {
    public static final Action EMPTY = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> MISSING_ERROR_HANDLER = Functions.ON_ERROR_MISSING;

    private Callbacks() {
    }
}
