/*
 * Each get() on instance builds a new FeatureFlags, and that object reads FlagDefaults.current at
 * that moment, so a map replaced there shows in later reads.
 */
package unnamed

import com.google.common.base.Supplier

/** Feature flag set of the app; instance supplies the set in force. */
class FeatureFlags(private val values: Map<String, Any?> = FlagDefaults.current) {

    /** The flag values of this set. */
    fun value(): Any = values

    companion object {
        @JvmField
        val instance: Supplier<FeatureFlags> = Supplier { FeatureFlags() }
    }
}
