/*
 * Keeps listeners in a copy-on-write set and sends events to them. Each listener gets the event
 * and then, if a callback is given, the iteration-finished call with the flags, before the next
 * listener is visited.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The player's set of listeners: events are sent to each listener in turn. */
public final class ListenerSet<T> {
    /**
     * Copy-on-write: listeners added or removed during sendEvent do not affect the loop already
     * running, and a listener added twice is kept once.
     */
    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    /** Sends event to every listener, then tells iterationFinished (if any) per listener. */
    public void sendEvent(Event<T> event, IterationFinishedEvent<T> iterationFinished, FlagSet flags) {
        for (T listener : listeners) {
            event.onDispatch(listener);
            if (iterationFinished != null) {
                iterationFinished.onSubscribe(listener, flags);
            }
        }
    }

    /** One event for one listener; an implementer overrides one of the two forms. */
    public interface Event<T> {
        /**
         * By default onDispatch forwards to accept, so an Event that overrides neither throws
         * UnsupportedOperationException at its first listener.
         */
        default void onDispatch(T listener) {
            accept(listener);
        }

        default void accept(T listener) {
            throw new UnsupportedOperationException("event sends nothing");
        }
    }

    /** Called for each listener once all events of one round were sent, with the flags of those events. */
    public interface IterationFinishedEvent<T> {
        void onSubscribe(T listener, FlagSet flags);
    }
}
