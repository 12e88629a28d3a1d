/*
 * build saves the bitmap as a full-quality PNG in the cache. It turns the file into a content URI
 * through FileProvider with the given authority, then wraps an image send intent in a chooser
 * titled with the same text.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Builds the system share chooser for a picture: the picture is written to the cache and handed on
 * through the app's file provider, whose authority the share popups carry (AppUtilities.fileProvider).
 */
class ShareIntentBuilder(private val context: Context) {
    fun build(bitmap: Bitmap, title: String, authority: String): Intent {
        val dir = File(context.cacheDir, "share")
        dir.mkdirs()
        // The file name is fixed, so each call overwrites the picture from the previous share.
        val file = File(dir, "share.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val send = Intent(Intent.ACTION_SEND)
        send.type = "image/png"
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, file))
        send.putExtra(Intent.EXTRA_SUBJECT, title)
        // Lets the app that receives the intent read the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, title)
        // Allows the chooser to be started from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return chooser
    }
}
