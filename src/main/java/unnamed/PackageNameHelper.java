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
}
