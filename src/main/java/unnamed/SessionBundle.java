/*
 * Immutable value grouping an index, a session config and a listener; it has no behavior of its
 * own.
 */
package unnamed;

public final class SessionBundle {
    public final SessionTypes.SessionConfig config;
    public final int index;
    public final SessionListener listener;

    public SessionBundle(int i, SessionTypes.SessionConfig sessionConfig, SessionListener sessionListener) {
        this.index = i;
        this.config = sessionConfig;
        this.listener = sessionListener;
    }
}
