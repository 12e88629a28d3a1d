/*
 * Holds image-picker state as flows and tracks the user's media selection. UI config and load
 * state are StateFlows that always hold a current value. Photos, videos and clips are SharedFlows
 * without replay, so only collectors active at emission see a list, while albums replays its last
 * list to late collectors. handleSelection changes selectedImages inside viewModelScope and then
 * signals selectionChanged so observers reread the list.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {

    private val uiStateFlow = MutableStateFlow(ImagePickerConfig())
    val uiState = uiStateFlow.asStateFlow()
    val loadStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val loadState = loadStateFlow.asStateFlow()

    internal val photosFlow = MutableSharedFlow<List<ImageItem>>()
    val photos = photosFlow.asSharedFlow()

    private val videosFlow = MutableSharedFlow<List<ImageItem>>()
    val videos = videosFlow.asSharedFlow()

    /**
     * replay = 1 keeps the latest album list, so a collector that subscribes after the emission
     * still receives it.
     */
    private val albumsFlow = MutableSharedFlow<List<ImageItem>>(replay = 1)
    val albums = albumsFlow.asSharedFlow()

    private val clipsFlow = MutableSharedFlow<List<ImageItem>>()
    val clips = clipsFlow.asSharedFlow()

    // Selected media
    val selectedImages = ArrayList<ImageItem>()
    /**
     * Emits true after every selection call; with no replay, only collectors already active
     * receive it.
     */
    val selectionChangedFlow = MutableSharedFlow<Boolean>()
    val selectionChanged = selectionChangedFlow.asSharedFlow()

    private val dismissFlow = MutableSharedFlow<Boolean>()
    val dismiss = dismissFlow.asSharedFlow()

    /**
     * Matches images by uri, so the same uri is never added twice and removing an absent image
     * changes nothing, yet a change signal is emitted in every case.
     */
    fun handleSelection(image: ImageItem, selected: Boolean) {
        viewModelScope.launch {
            val imageS = selectedImages.any { image.uri == it.uri }
            if(!selected) {
                selectedImages.indexOfFirst { image.uri == it.uri }.let {
                    // Both checks use the same uri test, so imageS is true exactly when the index
                    // is not -1.
                    if(imageS && it != -1) selectedImages.removeAt(it)
                }
            } else {
                if(!imageS) selectedImages += image
            }
            selectionChangedFlow.emit(true)
        }
    }
}
