package unnamed

/** Errors of a source's listing calls. */
object ApiErrors {
    /** The listing was asked with a key of a type the source does not take. */
    @JvmField
    val unsupportedType: Throwable = IllegalArgumentException("unsupported type")
}
