/*
 * Function object taking no arguments; it refetches with getVideoData(true) only while the
 * fragment still has a view.
 */
package unnamed

/** Runs once the user has had the ads removed: the feature list loads again without its ad slots. */
class RemoveAdCallback(private val fragment: MovieAllFeatureFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.view != null) fragment.getVideoData(true)
    }
}
