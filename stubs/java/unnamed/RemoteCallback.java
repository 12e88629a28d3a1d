package unnamed;

/** Stands in for a Play services binder type: the callback that CallbackRegistry and IRemoteListener take. Nothing calls a member of it. */
public interface RemoteCallback {
}
