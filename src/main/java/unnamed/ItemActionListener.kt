/*
 * Single callback; type tells the receiver which event happened at position.
 */
package unnamed

/** Receives an event on a list item: the item, its position and the kind of event. */
interface ItemActionListener<T> {
    fun onItemEvent(item: T, position: Int, type: Int)
}
