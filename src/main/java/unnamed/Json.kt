/*
 * Wraps one Gson for null-safe parsing and holds static link helpers. The helpers add https to
 * scheme-relative links, test for http(s) links and for playable file suffixes, and derive stable
 * ids. hash gives a hex MD5; parse followed by toId gives a name-based UUID of the same UTF-8
 * bytes.
 */
package unnamed

import com.google.gson.Gson
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID

/**
 * JSON parsing and the URL/link helpers the site sources share.
 */
class Json private constructor() {
    private val gson = Gson()

    /** Parses JSON text into a class; text that is missing or does not parse gives null. */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Null and empty text return null without reaching Gson.
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        val instance = Json()

        // Not @JvmStatic: a static twin of the member fromJson would clash on the JVM.
        fun <T> fromJson(json: String?, type: Class<T>): T? = instance.fromJson(json, type)

        /** UTF-8 form encoding of a query value. */
        @JvmStatic
        fun urlEncode(text: String): String = URLEncoder.encode(text, "UTF-8")

        /** A search keyword as it goes into a site's path. */
        @JvmStatic
        fun encodeKeyword(text: String): String = urlEncode(text)

        /** Trims a link and gives protocol-relative links ("//host/x") the https scheme. */
        @JvmStatic
        fun normalizeUrl(url: String?): String {
            val u = url?.trim() ?: return ""
            return if (u.startsWith("//")) "https:$u" else u
        }

        @JvmStatic
        fun isHttpUrl(url: String?): Boolean =
            url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

        /** Whether the link points straight at a playable stream or file (m3u8, mp4, ...). */
        @JvmStatic
        fun isPlayableLink(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            // Query and fragment are cut first, so "/v/a.M3U8?t=1" becomes "/v/a.m3u8" and
            // matches.
            val path = url.substringBefore('?').substringBefore('#').lowercase()
            return PLAYABLE.any { path.endsWith(it) }
        }

        /** Hex MD5 of the text, a stable id for a link. */
        @JvmStatic
        fun hash(text: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, 32 characters in all; negative bytes
            // print unsigned, so -1 gives ff.
            return digest.joinToString("") { "%02x".format(it) }
        }

        /** The bytes of a link, for toId. */
        @JvmStatic
        fun parse(url: String): ByteArray = url.toByteArray(Charsets.UTF_8)

        /** A name-based UUID from bytes: the same link always gives the same id. */
        @JvmStatic
        fun toId(bytes: ByteArray): UUID = UUID.nameUUIDFromBytes(bytes)

        private val PLAYABLE = listOf(".m3u8", ".mp4", ".flv", ".mkv", ".avi", ".mov", ".ts", ".webm", ".mp3")
    }
}
