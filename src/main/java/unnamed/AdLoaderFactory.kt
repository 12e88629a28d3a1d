/*
 * create always returns null, so every caller has to handle a null result.
 */
package unnamed

/** Stand-in for the native-ad row of the recommend page: no ad network here, so no row. */
object AdLoaderFactory {
    @JvmStatic
    fun create(): Any? = null
}
