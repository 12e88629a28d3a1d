/*
 * Declares only the nested Event callback, which receives each listener untyped as Object.
 */
package unnamed;

/** A set of listeners that events are sent to one by one. */
public interface ListenerGroup {

    /** One event, applied to each listener of the group. */
    interface Event {
        void accept(Object listener);
    }
}
