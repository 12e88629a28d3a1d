/*
 * Dismisses the dialog first, then deletes every movie-site row when a session exists. The list is
 * reloaded even when there is no session.
 */
package unnamed

import android.content.DialogInterface

/** Confirm of "clean all sites": deletes every user site and reloads the list. */
class ClearAllListener(private val fragment: AllMovieSiteFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AppState.daoSession?.movieSiteDbDao?.deleteAll()
        fragment.loadSites()
    }
}
