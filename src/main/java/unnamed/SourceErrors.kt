package unnamed

/** Errors a content source raises. */
object SourceErrors {
    /** A call was made without the item it needs. */
    @JvmField
    val invalidArgument: Throwable = IllegalArgumentException("invalid argument")

    /** The site answered that the request failed its verification. */
    class VerifyException : RuntimeException("verification failed")
}
