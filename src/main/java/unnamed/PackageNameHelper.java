/*
 * All three helpers read FrameworkData.context, which must be set before any of them is called.
 */
package unnamed;

/** Package name and version of the running app. */
public final class PackageNameHelper {
    private PackageNameHelper() {}

    public static String getAppPackageName() {
        return FrameworkData.context.getPackageName();
    }

    public static String getAppVersion() {
        return VersionHelper.getVersionName(FrameworkData.context);
    }

    /** Reports that a keyword was opened on an outside site (type, e.g. "search") to the event listeners. */
    public static void report(String keyword, String type) {
        // The event name is the type with OUTSIDE_ in front, so "search" becomes "OUTSIDE_search".
        EventListener.report("OUTSIDE_" + type, keyword);
    }
}
