/*
 * Turns the dialog's confirm click into a jump to the system settings page of this app's own
 * package.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Confirm button of the storage-permission help dialog: opens the app's settings page, where the
 * permission can be granted.
 */
class PermissionRetryListener(private val fragment: DownloadedVideoFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A fragment no longer attached has no context, so the click then does nothing.
        val context = fragment.context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
