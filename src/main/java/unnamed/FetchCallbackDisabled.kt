/*
 * Callback whose success result is ignored; on error it shows the message as a toast, sets
 * isFavorite to false and redraws the like icon.
 */
package unnamed

class FetchCallbackDisabled(
    private val fragment: MovieDetailFragment,
) : ApiCallback<Any>() {
    override fun type(): java.lang.reflect.Type = ObjectTypeTokenDisabled().type

    override fun onSuccess(data: Any?) {}

    override fun onError(code: Int, message: String?) {
        AppUtilities.showInfoToast(message)
        fragment.isFavorite = false
        fragment.updateLikeIcon()
    }
}
