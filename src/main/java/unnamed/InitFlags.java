/*
 * Both switches are lambdas that always return false, evaluated at each Supplier.get call.
 */
package unnamed;

import java.util.function.Supplier;

/** Stand-in for the ads SDK's start-up switches: the plain start runs on the calling thread. */
public final class InitFlags {
    public static final Supplier<Boolean> initInBackground = () -> false;
    public static final Supplier<Boolean> initInSecondary = () -> false;
}
