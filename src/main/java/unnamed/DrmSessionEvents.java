/*
 * Non-instantiable holder for the Listener callback that reports a DRM session failure with its
 * exception.
 */
package unnamed;

/** Events of a DRM session that its listeners receive. */
public final class DrmSessionEvents {
    private DrmSessionEvents() {
    }

    public interface Listener {
        void onSessionError(Exception error);
    }
}
