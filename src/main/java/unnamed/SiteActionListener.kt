/*
 * Option 0 starts CommonFragmentActivity with a type extra of 16 and the site serialized to JSON
 * by Gson. Option 1 deletes the site through AppState's DAO session. With no session the delete is
 * skipped, and a delete error is only logged. loadSites runs in both cases. Any other position
 * does nothing.
 */
package unnamed

import android.content.Intent
import com.lxj.xpopup.interfaces.OnSelectListener
import com.obvador.framework.activity.CommonFragmentActivity

/**
 * Actions on one site of the all-sites list: 0 opens the site-group settings with the site to put it in a
 * group, 1 deletes the site and reloads the list.
 */
class SiteActionListener(private val fragment: AllMovieSiteFragment, private val site: MovieSite) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        when (position) {
            0 -> {
                val context = fragment.requireContext()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("type", 16)
                intent.putExtra("site", com.google.gson.Gson().toJson(site))
                context.startActivity(intent)
            }
            1 -> {
                try {
                    AppState.daoSession?.movieSiteDbDao?.delete(site)
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                }
                fragment.loadSites()
            }
        }
    }
}
