/*
 * Supplies three ways to get a search client with the same context, config and session id. It can
 * open a remote session through a binder, create one with the provider's loader, or return a
 * fallback client after registering the search role.
 */
package unnamed;

import android.content.Context;

public final class SearchSessionProvider extends ServiceCallAttempt {
    public final ServiceClients provider;
    public final Context appContext;
    public final SearchConfig config;
    public final String sessionId;

    public SearchSessionProvider(ServiceClients provider, Context context, SearchConfig config, String sessionId) {
        super();
        this.provider = provider;
        this.appContext = context;
        this.config = config;
        this.sessionId = sessionId;
    }

    @Override
    public final Object fallback() {
        ServiceClients.registerRole(this.appContext, "search");
        return new FallbackSearchClient();
    }

    @Override
    public final Object callRemote(RemoteServiceBinder connector) {
        Context appContext = this.appContext;
        // The context is wrapped in an ObjectHandle before it is passed to openSession.
        return connector.openSession(new ObjectHandle<>(appContext), config, sessionId, 233702000);
    }

    @Override
    public final Object callLoader() {
        return this.provider.loader.create(this.appContext, this.config, this.sessionId, null, 3);
    }
}
