/*
 * Single-method callback that VIP checks invoke after they pass.
 */
package unnamed

/** Runs the action a VIP check guarded, once the check passes. */
interface VipCheckCallback {
    fun success()
}
