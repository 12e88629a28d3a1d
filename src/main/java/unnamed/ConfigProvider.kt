/*
 * getDefaultConfig may return null and its result is untyped, so callers check and cast.
 */
package unnamed

/** Supplies a default configuration object. */
interface ConfigProvider {
    fun getDefaultConfig(): Any?
}
