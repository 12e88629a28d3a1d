/*
 * Holds one static, mutable debug switch that any code in the process may read or set.
 */
package unnamed;

/** Process-wide debug switch. */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {}
}
