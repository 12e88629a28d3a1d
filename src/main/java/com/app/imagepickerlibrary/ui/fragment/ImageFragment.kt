/*
 * Shows images in a RecyclerView grid and turns taps into selection changes or a full-screen
 * preview. The base class delivers loaded images to onImagesLoaded. With a bucketId argument they
 * go through loadAlbumImages on the IO dispatcher; without one they go straight to
 * viewModel.updateAlbums. setupListeners reads that argument and starts two collectors. The albums
 * flow fills the adapter, and the uiState flow caches the picker config in imageState, which
 * onItemAction reads for multiSelect and maxCount. onImagesLoaded therefore relies on
 * setupListeners having run first, or it treats the fragment as having no bucket.
 */
package com.app.imagepickerlibrary.ui.fragment

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.app.imagepickerlibrary.R
import com.app.imagepickerlibrary.databinding.FragmentImageBinding
import unnamed.ImageItem
import unnamed.ImagePickerConfig
import unnamed.UiState
import com.app.imagepickerlibrary.ui.adapter.ImageAdapter
import unnamed.BaseFragment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageFragment : BaseFragment2<FragmentImageBinding, ImageItem>() {

    private val adapter = ImageAdapter(this)
    private var imageState: ImagePickerConfig = ImagePickerConfig()
    /**
     * Null means the all-images path in onImagesLoaded; any value, including 0, takes the album
     * path.
     */
    private var bucketId: Long? = null

    override fun setLoading(isLoading: Boolean) {
        binding.progressIndicator.isVisible = isLoading
    }

    override fun onErrorState() {
        binding.rvImage.isVisible = false
        binding.textNoData.isVisible = true
    }

    override fun onImagesLoaded(images: List<ImageItem>) {
        // The album filter runs off the main thread in viewModelScope, so it is not cancelled when
        // this fragment's view goes away.
        bucketId?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                loadAlbumImages(images, viewModel, it)
            }
        } ?: run {
            viewModel.updateAlbums(images)
        }
    }

    override fun setupListeners() {
        // A Bundle without the key makes getLong return 0L, not null; only missing arguments leave
        // bucketId null.
        bucketId = arguments?.getLong("bucketId")

        setupGridLayout(binding.rvImage)
        binding.rvImage.adapter = adapter
        binding.rvImage.setHasFixedSize(true)

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run while the view lifecycle is at least CREATED, so in practice for
            // the whole life of the view, and are cancelled with it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.albums.collect { images ->
                        // Items are not applied while the load state is UiState.Loading
                        if (viewModel.resultState.value !is UiState.Loading) {
                            binding.rvImage.isVisible = images.isNotEmpty()
                            binding.textNoData.isVisible = images.isEmpty()
                            adapter.setItems(images)
                        }
                    }
                }
                launch {
                    viewModel.uiState.collect {
                        // Cached so onItemAction can read the config at once on a tap, without
                        // suspending.
                        imageState = it
                    }
                }
            }
        }
    }

    override fun onItemAction(oModal: ImageItem, position: Int, type: Int) {
        when (type) {
            R.id.main -> {
                if (imageState.multiSelect) {
                    // Selection is decided by id in the view model's list, not by the item's own
                    // isSelected flag.
                    val isSelected = viewModel.selectedImages.any { it.id == oModal.id }
                    when {
                        isSelected -> {
                            oModal.isSelected = false
                            viewModel.handleSelection(oModal, false)
                            adapter.notifyItemChanged(position)
                        }

                        // For example, with maxCount 5 and 4 selected the tap selects the item;
                        // with 5 selected it falls through to the toast.
                        imageState.maxCount > viewModel.selectedImages.size -> {
                            oModal.isSelected = true
                            viewModel.handleSelection(oModal, true)
                            adapter.notifyItemChanged(position)
                        }

                        else -> {
                            // Selection limit reached
                            Toast.makeText(
                                requireContext(),
                                "You can select up to ${imageState.maxCount} images",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    // In single-select mode the item is passed to handleSelection first, then
                    // clearAllSelectedImages is launched as a separate coroutine.
                    viewModel.handleSelection(oModal, true)
                    viewModel.viewModelScope.launch { viewModel.clearAllSelectedImages() }
                }
            }

            R.id.zoomIcon -> {
                // ImageItem must be a type bundleOf accepts, such as Parcelable, or bundleOf
                // throws IllegalArgumentException.
                val fullScreenFragment = FullScreenImageFragment().apply {
                    arguments = bundleOf(
                        "image" to oModal
                    )
                }
                fullScreenFragment.show(childFragmentManager, "FullScreenImage")
            }
        }
    }

    override fun onConfigChanged() {
        // Rebuilds the grid layout so the column setup follows the new configuration.
        setupGridLayout(binding.rvImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image
    }

    companion object
}
