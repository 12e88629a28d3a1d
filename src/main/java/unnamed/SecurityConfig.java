/*
 * Holds a single shared instance and static slots for the full-screen, app-open, banner and native
 * ad managers.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class SecurityConfig {
    public static final SecurityConfig instance = new SecurityConfig();

    /**
     * These static fields are null until assigned, and every reader sees whatever value was last
     * stored.
     */
    public static FullScreenAdManager fullScreenAdManager;
    public static AppOpenAdManager openAdManager;
    public static AdMobBanner bannerAdManager;
    public static AdmobNativeManager nativeAdManager;

    static {
        HashSet regularDevices = new HashSet<>();
        new Bundle();
        HashMap packageGrants = new HashMap<>();
        HashSet enforcedSignatureHashes = new HashSet<>();
        new Bundle();
        HashSet depositTransforms = new HashSet<>();
        new ArrayList<>();
        enforcedSignatureHashes.add("B3EEABB8EE11C2BE770B684D95219ECB");
        Collections.unmodifiableSet(regularDevices);
        Collections.unmodifiableMap(packageGrants);
        Collections.unmodifiableSet(enforcedSignatureHashes);
        Collections.unmodifiableSet(depositTransforms);
    }
}
