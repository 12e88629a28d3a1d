/*
 * Interface with no methods of its own; it only nests the Listener callback type.
 */
package unnamed;

/** A source of events handed one by one to its listeners. */
public interface EventSource {

    /** Receives one event of the source. */
    interface Listener {
        void accept(Object event);
    }
}
