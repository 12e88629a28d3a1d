/*
 * A plain mutable flag with no synchronization; it starts out false.
 */
package unnamed;

/** Whether the first ad of this run has been reported ready (AdEventCallback reports it once). */
public final class AdReadyState {
    public boolean ready;
}
