package unnamed;

import android.content.Context;

/**
 * Stands in for the DLNA cast SDK (a screen-casting library no registry serves): binding the cast
 * service only records the state; no device is searched.
 */
public final class DLNACastSdk {
    public static final DLNACastSdk instance = new DLNACastSdk();

    private boolean bound;

    public void bindCastService(Context context) {
        bound = true;
    }

    public void unbindCastService(Context context) {
        bound = false;
    }

    public boolean isBound() {
        return bound;
    }
}
