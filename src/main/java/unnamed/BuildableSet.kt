/*
 * Keeps its elements in a LinkedHashSet, so iteration follows insertion order and a duplicate add
 * returns false. Only add and the iterator's remove check the switch, and together they cover
 * every change AbstractMutableSet offers.
 */
package unnamed

/**
 * A set that is filled while it is being built and then frozen: once backing.isReadOnly is set,
 * every change throws UnsupportedOperationException.
 */
class BuildableSet<E> : AbstractMutableSet<E>() {
    /** The storage of the set with its read-only switch. */
    class Backing<E> {
        val elements = LinkedHashSet<E>()
        var isReadOnly = false

        fun checkIsMutable() {
            if (isReadOnly) throw UnsupportedOperationException()
        }
    }

    val backing = Backing<E>()

    override val size: Int get() = backing.elements.size

    override fun add(element: E): Boolean {
        backing.checkIsMutable()
        return backing.elements.add(element)
    }

    override fun iterator(): MutableIterator<E> {
        val iterator = backing.elements.iterator()
        return object : MutableIterator<E> {
            override fun hasNext() = iterator.hasNext()
            override fun next() = iterator.next()
            // The inherited remove, removeAll, retainAll and clear all delete through this
            // iterator, so this check freezes them as well.
            override fun remove() {
                backing.checkIsMutable()
                iterator.remove()
            }
        }
    }
}
