/*
 * Dismisses first and acts only for kind 1, where it deletes every site that
 * GreenDaoHelperKt.loadMovieSites returns; any other kind just closes the dialog.
 */
package unnamed

import android.content.DialogInterface

/** Confirm of "clean failed sites": kind 1 deletes the sites marked failed (quality -1) and reloads the list. */
class ClearFailedListener(private val fragment: AllMovieSiteFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            1 -> {
                val failed = GreenDaoHelperKt.loadMovieSites()
                // An empty result skips the delete, but the list is still reloaded.
                if (failed.isNotEmpty()) {
                    AppState.daoSession?.movieSiteDbDao?.deleteInTx(failed)
                }
                fragment.loadSites()
            }
        }
    }
}
