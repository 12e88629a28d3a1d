package unnamed

/**
 * Bytes kept as a list of segments. directory holds each segment's cumulative end offset
 * (segments.size entries), as segmentIndex searches it.
 */
class SegmentedBytes(
    @JvmField val segments: Array<ByteArray>,
    @JvmField val directory: IntArray
)
