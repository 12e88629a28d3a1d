package unnamed

/** Long toast of a string resource (the same as AppUtilities.showLongResourceToast). */
fun showLongResourceToast(resId: Int) = AppUtilities.showLongResourceToast(resId)
