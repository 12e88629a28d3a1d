package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for Play services' client registry (not served as a library): holds the loader that
 * makes clients locally and remembers the roles that had to use a local fallback client.
 */
public final class ServiceClients {
    private static final Set<String> fallbackRoles = new HashSet<>();

    public final Loader loader;

    public ServiceClients(Loader loader) {
        this.loader = loader;
    }

    public static synchronized void registerRole(Context context, String role) {
        fallbackRoles.add(role);
    }

    public static synchronized boolean isRegistered(String role) {
        return fallbackRoles.contains(role);
    }

    /** Makes a client locally; the last two arguments are an unused marker and a default-argument mask. */
    public interface Loader {
        Object create(Context context, SearchConfig config, String sessionId, Object marker, int mask);
    }
}
