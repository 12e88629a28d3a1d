package unnamed;

/**
 * Stands in for the consent SDK's consent-information interface (Google UMP, not served here):
 * whether consent is settled and a request to refresh it.
 */
public interface ConsentInfo {
    boolean isConsentReady();

    void requestUpdate();
}
