package unnamed

/** Errors a site source throws. */
object ProviderErrors {
    /** The source cannot serve this kind of request (e.g. an unknown filter key). */
    @JvmField
    val unsupported = UnsupportedOperationException("not support")
}
