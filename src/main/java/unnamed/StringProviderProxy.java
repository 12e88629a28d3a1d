/*
 * Binder proxy for a measurement string-provider interface, built only from a given IBinder.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends BaseBinderProxy implements StringProvider {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
    }
}
