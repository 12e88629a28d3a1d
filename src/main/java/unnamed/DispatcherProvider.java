package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the workers launch on. */
public final class DispatcherProvider {
    public static final CoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherProvider() {
    }
}
