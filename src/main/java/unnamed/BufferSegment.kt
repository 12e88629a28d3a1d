package unnamed

/** A segment of a segmented buffer, holding elements of type T. */
open class BufferSegment<T>
