/*
 * Starts a media request for the given URL and discards any exception it throws.
 */
package unnamed

suspend fun Xigua.fetchMedia(url: String) {
	try {
		requestMedia(url)
	} catch (e: Exception) {
	}
}
