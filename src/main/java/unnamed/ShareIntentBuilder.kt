package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Builds the system share chooser for an image (stored in the media library) with a text. */
class ShareIntentBuilder(private val context: Context) {
    fun build(bitmap: Bitmap, title: String, text: String): Intent {
        val send = Intent(Intent.ACTION_SEND)
        send.putExtra(Intent.EXTRA_TEXT, text)
        val uri: String? = try {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, text)
        } catch (e: Exception) {
            null
        }
        if (uri != null) {
            send.type = "image/*"
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            send.type = "text/plain"
        }
        val chooser = Intent.createChooser(send, title)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return chooser
    }
}
