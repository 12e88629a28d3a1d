/*
 * Logs one source's search error; the catch in SearchSourceFlow then ends that source's flow
 * normally.
 */
package unnamed

import timber.log.Timber

class SearchErrorHandler {
    fun handle(error: Throwable) {
        Timber.d("search video error $error")
    }
}
