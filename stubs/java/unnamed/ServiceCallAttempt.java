package unnamed;

/**
 * Stands in for Play services' client-creation attempt (not served as a library): a client is
 * made through the remote service when one is bound, else through the local loader, else the
 * fallback is used.
 */
public abstract class ServiceCallAttempt {

    public abstract Object fallback();

    public abstract Object callRemote(RemoteServiceBinder connector) throws Exception;

    public abstract Object callLoader() throws Exception;

    /** Tries the remote service, then the loader, then the fallback; the first non-null result wins. */
    public final Object run(RemoteServiceBinder connector) {
        if (connector != null) {
            try {
                Object remote = callRemote(connector);
                if (remote != null) {
                    return remote;
                }
            } catch (Exception e) {
                // try the loader
            }
        }
        try {
            Object loaded = callLoader();
            if (loaded != null) {
                return loaded;
            }
        } catch (Exception e) {
            // use the fallback
        }
        return fallback();
    }
}
