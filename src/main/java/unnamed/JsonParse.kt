/*
 * Three extension shortcuts over Json.fromJson; the reified forms take the target class from the
 * type argument.
 */
package unnamed

/** Short forms of Json.fromJson the sources use: parse a JSON answer into a class, null when it does not parse. */
fun <T> Class<T>.parse(json: String?): T? = Json.fromJson(json, this)

inline fun <reified T> String.parse(): T? = Json.fromJson(this, T::class.java)

inline fun <reified T> String.fromJson(): T? = Json.fromJson(this, T::class.java)
