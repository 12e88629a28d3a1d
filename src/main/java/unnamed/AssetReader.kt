/*
 * Reads the named asset fully as UTF-8 text and invokes the callback synchronously every time. Any
 * failure to open or read the asset is logged and passed on as null. readAsset is an alias of
 * read.
 */
package unnamed

import android.content.Context
import timber.log.Timber

/** Reads a text file from the app's assets and hands it to a callback (null when it cannot be read). */
object AssetReader {
    @JvmStatic
    fun read(context: Context, name: String, block: (String?) -> Unit) {
        val text = try {
            context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        block(text)
    }

    @JvmStatic
    fun readAsset(context: Context, name: String, block: (String?) -> Unit) = read(context, name, block)
}
