package unnamed;

/**
 * Stands in for the consent SDK's consent information (Google UMP, not served here). No consent
 * form exists on this machine: nothing is ready until an update was requested, which settles it.
 */
public final class ConsentInfoImpl implements ConsentInfo {
    private boolean ready;

    @Override
    public boolean isConsentReady() {
        return ready;
    }

    @Override
    public void requestUpdate() {
        // Settles at once; UMP's update reports asynchronously.
        ready = true;
    }
}
