/*
 * Callback whose success result is ignored; on error it shows the message as a toast, sets
 * isFavorite to true and redraws the like icon.
 */
package unnamed

class FetchCallbackEnabled(
    private val fragment: MovieDetailFragment,
) : ApiCallback<Any>() {
    override fun type(): java.lang.reflect.Type = ObjectTypeToken().type

    override fun onSuccess(data: Any?) {}

    override fun onError(code: Int, message: String?) {
        AppUtilities.showInfoToast(message)
        fragment.isFavorite = true
        fragment.updateLikeIcon()
    }
}
