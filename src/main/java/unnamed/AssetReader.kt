package unnamed

import android.content.Context
import timber.log.Timber

/**
 * Reads a bundled asset as UTF-8 text and hands it to a callback; the callback gets null when the
 * asset cannot be read.
 */
object AssetReader {

    @JvmStatic
    fun read(context: Context, name: String, callback: (String?) -> Unit) {
        val text = try {
            context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        callback(text)
    }

    @JvmStatic
    fun readAsset(context: Context, name: String, callback: (String?) -> Unit) = read(context, name, callback)
}
