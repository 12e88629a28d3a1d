/*
 * Exactly three states, and only Success carries data: the list of images found.
 */
package unnamed

/**
 * Load state of the image picker: loading, failed, or done with the images found.
 */
sealed class UiState {
    object Loading : UiState()
    object Error : UiState()
    data class Success(val images: List<ImageItem>) : UiState()
}
