/*
 * Single-method callback that a picker calls with the chosen value, which may be null.
 */
package unnamed

/** Callback for a choice made in a picker popup (a site, a phone area). */
fun interface SelectCallback<T> {
    fun onSelected(v: T?)
}
