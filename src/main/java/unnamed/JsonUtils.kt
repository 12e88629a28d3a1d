/*
 * The same null-on-failure parsing as Json.fromJson, with its own Gson, exposed as a static method
 * for Java callers.
 */
package unnamed

import com.google.gson.Gson

/**
 * Parses JSON text into a class with Gson; text that is missing or does not parse gives null.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
