/*
 * Reads the global animator duration scale from system settings, falling back to 1.0 when the
 * setting is absent.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public final class AnimatorScaleReader {
    public final float getDurationScale(ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
    }
}
