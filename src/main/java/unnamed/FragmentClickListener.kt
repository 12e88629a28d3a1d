/*
 * Only kind 5 does anything; a click with any other kind has no effect.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.obvador.framework.R
import timber.log.Timber

/** Click actions of a fragment, picked by kind; kind 5 opens the help page. */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                try {
                    if (fragment is LazyLoadFragment<*>) {
                        // A LazyLoadFragment first opens child 17 titled with the help string. If
                        // a help URL is set, it then opens in a browser as well; without one, the
                        // click ends after the navigation. Any exception along the way is logged.
                        fragment.navigateToChild(17L, fragment.getString(R.string.help))
                    }
                    val helpUrl = AppState.instance.getHelpUrl() ?: return
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl))
                    fragment.requireContext().startActivity(intent)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
