/*
 * Keeps a replaceable Supplier of Source; by default each get yields a new Source whose read
 * returns null.
 */
package unnamed

import java.util.function.Supplier

/** Holds the supplier of the current configuration source. */
object ConfigRegistry {
    /** A configuration source; read() gives its current value. */
    fun interface Source {
        fun read(): Any?
    }

    @JvmField
    var supplier: Supplier<Source> = Supplier { Source { null } }
}
