/*
 * isSkipped is false for a null option and true when either cache flag is set.
 */
package unnamed

/** Checks on a MediaOption. */
object OptionChecks {
    /** The option turns the cache off for this call (CACHE_DISABLED or CACHE_SKIP_FETCH). */
    @JvmStatic
    fun isSkipped(option: MediaOption?): Boolean {
        return option != null && (option.isDisableCache || option.isSkipCacheFetch)
    }
}
