/*
 * Builds SessionClients that take their option, mode and extras from the owning session's
 * settings. It records each client in session.clients through a weak reference, so the list does
 * not keep clients alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClientTaskFactory implements ClientFactory {
    public final Session session;
    public final String tag;
    public final boolean shared;

    @Override
    public final Client create() {
        Session session = this.session;
        String tag = this.tag;
        // Only a shared factory hands the session itself to the client; otherwise the client gets
        // null.
        Session sharedSession = shared ? session : null;
        SessionSettings settings = session.settings;
        SessionClient client = new SessionClient(tag, sharedSession, settings.clientOption, settings.clientMode, settings.clientExtras);
        WeakReference reference = new WeakReference<>(client);
        session.clients.add(reference);
        return client;
    }

    public ClientTaskFactory(Session session, String tag, boolean shared) {
        this.session = session;
        this.tag = tag;
        this.shared = shared;
    }
}
