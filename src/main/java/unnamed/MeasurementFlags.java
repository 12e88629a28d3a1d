/*
 * Exposes one boolean flag, created once in the static initializer from a factory built on the URI
 * from FlagUris. isEnabled reads the flag's current value on every call.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements FeatureFlag {
    public static final BooleanFlag updateWithAnalyticsFix;

    static {
        Uri uri = FlagUris.getUri();
        BooleanFlagFactory booleanFlagFactory = new BooleanFlagFactory(uri, false, true);
        BooleanFlagFactory booleanFlagFactory2 = booleanFlagFactory;
        updateWithAnalyticsFix = (BooleanFlag) booleanFlagFactory2.create("measurement.collection.service.update_with_analytics_fix", false);
    }

    @Override
    public final boolean isEnabled() {
        // Unboxing throws NullPointerException if get returns null.
        return ((Boolean) updateWithAnalyticsFix.get()).booleanValue();
    }
}
