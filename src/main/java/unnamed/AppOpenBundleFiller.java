/*
 * Fills a request Bundle with app-open ad parameters. It adds a version marker when the SDK
 * version code reaches a minimum set by a flag, and the app-switched value when a flag enables it.
 * It adds one more string entry when the ad info's type is 1 or 2.
 */
package unnamed;

import android.os.Bundle;

public final class AppOpenBundleFiller implements BundleFiller {
    public final AdInfo adInfo;
    public final SdkVersionInfo sdkVersionInfo;
    public final boolean appSwitched;

    public AppOpenBundleFiller(AdInfo adInfo, SdkVersionInfo sdkVersionInfo, boolean appSwitched) {
        this.adInfo = adInfo;
        this.sdkVersionInfo = sdkVersionInfo;
        this.appSwitched = appSwitched;
    }

    @Override
    public final void populateBundle(Object o) {
        Bundle result = (Bundle) o;

        // The minimum comes from the shared flags. For example, a minimum of 5 with versionCode 7
        // adds the entry, while versionCode 4 does not.
        int sdkVersion = ((Integer) FlagsHolder.INSTANCE.flags.get(AppOpenFlags.VERSION)).intValue();
        if (sdkVersionInfo.versionCode >= sdkVersion) {
            result.putString("app_open_version", "2");
        }

        // Load switched flag
        boolean switched = ((Boolean) FlagsHolder.INSTANCE.flags.get(AppOpenFlags.SWITCHED)).booleanValue();
        if (switched) {
            result.putBoolean("app_switched", appSwitched);
        }

        // A null adInfo, or any type other than 1 or 2, adds nothing more.
        AdInfo adInfo = this.adInfo;
        if (adInfo != null) {
            int adType = adInfo.adType;
            if (adType == 1) {
                result.putString("", "");
                return;
            }
            if (adType == 2) {
                result.putString("", "");
            }
        }
    }
}
