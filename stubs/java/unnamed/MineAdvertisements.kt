// Stand-in for the Me tab's per-user ad load (MineFragment.loadAdvertisements, called by onUserInitialized in
// UserInitContinuation.kt once the device user is known). Ads are not rebuilt here: the ad stand-ins serve no
// ad to any user, so there is nothing to load for the user's id.
package unnamed

internal fun MineFragment.loadAdvertisements(id: String) {
}
