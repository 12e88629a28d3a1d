/*
 * Strict-mode violation raised for a fragment's retain-instance access, with the fragment named in
 * its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentRetainInstanceException extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {
    public FragmentRetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
