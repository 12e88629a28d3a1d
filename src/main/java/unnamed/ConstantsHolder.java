/*
 * value is a compile-time constant, so Java callers copy 15 into their own code and must be
 * recompiled if it changes.
 */
package unnamed;

/** Shared constant read by the device fingerprint code (the fingerprint length). */
public final class ConstantsHolder {
    public static final int value = 15;

    private ConstantsHolder() {}
}
