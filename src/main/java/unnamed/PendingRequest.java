package unnamed;

/** An entry of AppState.pendingRequests: a request waiting to be sent. */
public class PendingRequest {
}
