/*
 * Binds the image picker activity's view-model flows to its UI while the activity is at least
 * started. Four flows are collected in parallel child coroutines, which are cancelled when the
 * activity stops and relaunched when it restarts.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.imagepickerlibrary.R
import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity
import kotlinx.coroutines.launch

suspend fun ImagePickerActivity.addObserverCoroutine() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch {
        // Each bucket emission stacks a new fragment for that bucket id, so back navigation
        // returns to the previous one.
        viewModel.buckets.collect { bucket ->
            setToolbarTitle(bucket.name)
            backPressedCallback.isEnabled = true
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    ImagePickerFragment().apply {
                        arguments = bundleOf("bucketId" to bucket.id)
                    }
                )
                .addToBackStack(null)
                .commit()
        }
    }
    launch {
        viewModel.emptyState.collect { isEmpty ->
            if (isEmpty) {
                // A false value leaves any message already shown in place.
                showNoImagesMessage()
            }
        }
    }
    launch {
        viewModel.actions.collect {
            onActionTriggered()
        }
    }
    launch {
        viewModel.loading.collect { isLoading ->
            this@addObserverCoroutine.isLoading = isLoading
            binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
