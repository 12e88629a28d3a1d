/*
 * Thin static wrappers over the signing and version APIs on SigningInfo, PackageManager and
 * PackageInfo. Each one calls the matching platform method directly. These platform methods need
 * API level 28, so callers must check the SDK level first.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public final class SigningCompat {

    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    /**
     * type picks the certificate form, either PackageManager.CERT_INPUT_RAW_X509 or
     * CERT_INPUT_SHA256.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate, int type) {
        return packageManager.hasSigningCertificate(packageName, certificate, type);
    }

    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    /**
     * Returns versionCode in the low 32 bits and versionCodeMajor in the high 32 bits.
     */
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
}
