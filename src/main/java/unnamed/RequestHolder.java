/*
 * Two static mutable slots that stay null until something assigns them, so readers must allow for
 * null.
 */
package unnamed;

/** Holds the app's RequestHandler and its ad unit ids. */
public final class RequestHolder {
    public static RequestHandler handler;
    public static AdUnitId adUnits;

    private RequestHolder() {}
}
