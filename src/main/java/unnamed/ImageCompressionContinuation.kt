/*
 * Runs CompressImageContinuation on the IO dispatcher with the view model, the picked images, a
 * new empty list, the app context and the current compress quality, then hands its result to
 * handleCompressedImages.
 */
package unnamed

import android.app.Application
import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImagePickerActivity.checkForCompression(images: List<ImageItem>) {
    val ofImages = images

    val pickerViewModel = viewModel

    val applicationContext = pickerViewModel.getApplication<Application>().applicationContext

    val compressedPairs = pickerViewModel.uiState.value.compressQuality

    val compressedImages = ArrayList<ImageItem>()

    val nextTimes = withContext(Dispatchers.IO) { CompressImageContinuation(pickerViewModel, ofImages, compressedImages,  applicationContext,compressedPairs) }
    handleCompressedImages(nextTimes)

}
