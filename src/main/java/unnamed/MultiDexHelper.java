/*
 * Decides once, when the class loads, whether the VM can load several dex files itself, judged
 * from the leading numbers of java.vm.version. It also records the apks handed to doInstallation
 * in a shared set.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

/** Secondary-dex install support; a VM with native multidex (ART, and any VM from 2.1 up) needs none. */
public final class MultiDexHelper {
    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexHelper() {}

    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        // The version is split on dots, dashes, underscores, plus signs and spaces. 2.1.0 gives
        // major 2, minor 1 and so true; 1.6.0 gives false; a lone 2 has minor 0 and so gives
        // false. A non-numeric part gives false.
        String[] parts = version.split("[.\\-_+ ]");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** All classes ship in one dex here, so only the apk is recorded as installed. */
    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        // Access is synchronized on the set itself, and the HashSet keeps one entry for an apk
        // added twice.
        synchronized (installedApks) {
            installedApks.add(sourceApk);
        }
    }
}
