package unnamed

/** Marker values stored in place of a buffer segment. */
object SegmentMarkers {
    /** Stored where the segment list has been closed. */
    @JvmField
    val CLOSED = Any()
}
