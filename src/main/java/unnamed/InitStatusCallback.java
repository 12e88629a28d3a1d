/*
 * Forwards the status unchanged to finishInitialization, on whichever thread calls onInitialized.
 */
package unnamed;

/** Told by the ads SDK's setting manager when start-up ends; passes the status to MobileAdsCore. */
public final class InitStatusCallback {
    private final MobileAdsCore core;

    public InitStatusCallback(MobileAdsCore core) {
        this.core = core;
    }

    public void onInitialized(MobileAdsCore.Status status) {
        core.finishInitialization(status);
    }
}
