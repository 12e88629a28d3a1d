package unnamed;

/** Stands in for a Play services binder type: the request that IRemoteListener takes. Nothing calls a member of it. */
public interface RemoteRequest {
}
