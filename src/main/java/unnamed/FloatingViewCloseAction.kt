/*
 * Runs after the floating entry has been removed and only logs the activity's class name.
 */
package unnamed

import com.obvador.framework.activity.SearchActivity
import timber.log.Timber

/** Close action of the search screen's floating entry. */
class FloatingViewCloseAction(private val activity: SearchActivity) : () -> Unit {
    override fun invoke() {
        Timber.d("floating view closed on %s", activity.javaClass.simpleName)
    }
}
