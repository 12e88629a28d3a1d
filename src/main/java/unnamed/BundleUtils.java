/*
 * Helpers that write to a Bundle only when a value is present or a condition holds, so absent data
 * leaves the key unset instead of storing null.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtils {
    public static Bundle getBundleOrEmpty(Bundle bundle, String key) {
        // A missing key yields a new empty Bundle that is not added to bundle, so changes made to
        // it are not kept in bundle.
        Bundle existingBundle = bundle.getBundle(key);
        return existingBundle == null ? new Bundle() : existingBundle;
    }

    public static void putStringIfNotNull(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static void putStringArrayListIfNotNull(Bundle bundle, String key, List<String> value) {
        if (value != null) {
            // The list is copied into a new ArrayList, as putStringArrayList needs; later changes
            // to value do not reach the bundle.
            bundle.putStringArrayList(key, new ArrayList<>(value));
        }
    }

    public static void putIntIf(Bundle bundle, String key, int value, boolean condition) {
        if (condition) {
            bundle.putInt(key, value);
        }
    }

    public static void putStringIf(Bundle bundle, String key, String value, boolean condition) {
        // The string is written only when the condition is true and the value is not null.
        if (!condition || value == null) {
            return;
        }
        bundle.putString(key, value);
    }

    public static void putBooleanIf(Bundle bundle, String key, boolean value, boolean condition) {
        if (condition) {
            bundle.putBoolean(key, value);
        }
    }
}
