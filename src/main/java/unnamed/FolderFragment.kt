/*
 * Shows folders from the shared view model in a grid, switching between the list, a no-data text
 * and a progress indicator. Folder taps and loaded images are handed to coroutines in the view
 * model's scope.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.app.imagepickerlibrary.R
import com.app.imagepickerlibrary.databinding.FragmentFolderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FolderFragment : BaseFragment2<FragmentFolderBinding>() {

  private val adapter = FolderAdapter(this)

  override val layoutId: Int
    get() = R.layout.fragment_folder

  override fun onErrorState() {
    binding.rvFolder.visibility = View.GONE
    binding.textNoData.visibility = View.VISIBLE
  }


  override fun handleItemEvent(item: FolderItem, position: Int, event: Int) {
    mainViewModel.viewModelScope.launch {
      openFolder(mainViewModel, item)
    }
  }

  override fun setLoading(isLoading: Boolean) {
    binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun onImagesLoaded(images: List<ImageDataItem>) {
    // Image processing runs on the IO dispatcher in the view model's scope, so this view's
    // lifecycle does not cancel it.
    mainViewModel.viewModelScope.launch(Dispatchers.IO) {
      processImages(images, mainViewModel)
    }
  }

  override fun setupListeners() {
    setupGridLayout(binding.rvFolder)
    binding.rvFolder.adapter = adapter
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection starts when the view reaches CREATED and is cancelled when it drops below that
      // state.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
          mainViewModel.videos.collect { folderItems ->
            when (mainViewModel.loadState.value) {
              !is UiState.Loading -> {
                binding.rvFolder.visibility =
                  if (!folderItems.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.textNoData.visibility =
                  if (!folderItems.isNullOrEmpty()) View.GONE else View.VISIBLE
                adapter.submitList(folderItems)
              }

              else -> {}
            }
          }
        }
      }
    }
  }

  override fun onConfigChanged() {
    setupGridLayout(binding.rvFolder)
  }

  companion object

}
