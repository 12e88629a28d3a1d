package unnamed

/** Wraps outcomes as kotlin.Result values. */
object Results {
    @JvmStatic
    fun failure(e: Throwable): Any = kotlin.Result.failure<Any?>(e)
}
