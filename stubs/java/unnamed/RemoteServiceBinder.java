package unnamed;

/** Stands in for Play services' remote client service (not available here): opens a client session. */
public interface RemoteServiceBinder {
    Object openSession(ObjectHandle<?> context, SearchConfig config, String sessionId, int clientVersion);
}
