/*
 * Static holder; component is a public mutable field with no synchronization and is null until
 * assigned.
 */
package unnamed;

import android.content.Context;

/** Holds the shared in-app update component, created on the first update check. */
public final class ExtensionRegistry {
    public static UpdateComponent component;

    /** dp converted to pixels with the context's display density. */
    public static float dpToPx(Context context, float dp) {
        // For example, 16dp at density 2.0 gives 32px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
