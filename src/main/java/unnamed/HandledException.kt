package unnamed

/** The failure a FailureHandler is given. */
open class HandledException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
