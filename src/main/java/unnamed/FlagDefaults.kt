/*
 * A mutable global map, read by each new FeatureFlags when it is constructed.
 */
package unnamed

/** The default flag values in force; current is the set now applied. */
object FlagDefaults {
    @JvmStatic
    var current: Map<String, Any?> = emptyMap()
}
