/*
 * Holds shared coroutine dispatchers (IO, Default and Main) plus alias fields that point at the
 * same instances.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static final CoroutineDispatcher primaryConfig = Dispatchers.getIO();
    public static final CoroutineDispatcher secondaryConfig;
    /** The same dispatchers under the names some callers use. */
    public static final CoroutineDispatcher primaryContext = primaryConfig;
    public static final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();

    static {
        CoroutineDispatcher baseConfig = Dispatchers.getUnconfined();
        secondaryConfig = Dispatchers.getDefault();
    }

    /**
     * These aliases must stay below the static block, because static fields are initialized in
     * textual order and secondaryConfig is only assigned inside that block.
     */
    public static final CoroutineDispatcher secondaryContext = secondaryConfig;
    public static final CoroutineDispatcher secondConfig = secondaryConfig;
}
