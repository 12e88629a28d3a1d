/*
 * Holds a single immutable flag fixed at construction; there are no other options.
 */
package unnamed;

/** Options of one update check. */
public final class UpdateCheckOptions {
    /** True when the user asked for the check (shows progress and result toasts). */
    public final boolean userInitiated;

    public UpdateCheckOptions(boolean userInitiated) {
        this.userInitiated = userInitiated;
    }
}
