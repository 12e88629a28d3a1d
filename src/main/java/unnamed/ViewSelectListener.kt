/*
 * Turns a link tapped in the selection popup into a launch of the in-app browser.
 */
package unnamed

import android.content.Intent
import com.lxj.xpopup.interfaces.OnSelectListener
import com.obvador.framework.activity.MainActivity
import com.obvador.framework.activity.WebNavCommonActivity

/**
 * Opens the link chosen from the links found in a VIEW intent in the in-app browser.
 */
class ViewSelectListener(private val activity: MainActivity, private val kind: Int) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val intent = Intent(activity, WebNavCommonActivity::class.java)
        // A null choice still opens the browser, only without a url extra.
        if (text != null) {
            // Bare host names without a scheme are opened over https.
            val url = if (!text.startsWith("http") && text.contains(".")) "https://$text" else text
            intent.putExtra("url", url)
        }
        activity.startActivity(intent)
    }
}
