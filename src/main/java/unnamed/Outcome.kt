/*
 * Failure is the only subtype declared, and @JvmField exposes exception as a plain Java field.
 */
package unnamed

/** The outcome of a call kept as a value: a Failure holds the exception the call ended with. */
sealed class Outcome {
    class Failure(@JvmField val exception: Throwable) : Outcome()
}
