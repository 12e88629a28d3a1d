/*
 * Closes a resource after a block has run, without replacing the block's failure with one from
 * close.
 */
package unnamed;

import java.io.Closeable;

/** Closes a resource after a block, keeping the block's failure as the one that is reported. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        // With no earlier failure, an Exception from close is swallowed, while an Error still
        // propagates.
        if (cause == null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            // The close failure is attached to cause as a suppressed exception, and nothing is
            // thrown from here.
            cause.addSuppressed(closeError);
        }
    }
}
