/*
 * Base fragment that inflates a data-bound layout, shares one activity-scoped ImagePickerViewModel
 * and routes that view model's flows into overridable hooks. onViewCreated starts two collectors
 * tied to the view lifecycle: load states go through UiStateEmitter to setLoading, onErrorState
 * and onImagesLoaded, and the dismiss flow goes through LoadingFlagEmitter into isBusy. Item
 * events arrive in onItemEvent, which drops them while isBusy is true and otherwise passes them to
 * handleItemEvent. binding is assigned only in onCreateView, so subclasses must not touch it
 * earlier.
 */
package unnamed

import android.content.res.Configuration
import com.app.imagepickerlibrary.util.CommonUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

abstract class BaseFragment<Binding: ViewDataBinding, T> : Fragment(), ItemActionListener<T> {
    lateinit var binding: Binding
    abstract val layoutId: Int
    // Set from the view model's flag flow; item events are ignored while it is true
    var isBusy: Boolean = false

    /**
     * activityViewModels scopes the view model to the host activity, so every fragment in that
     * activity gets the same instance and sees the same flows.
     */
    val viewModel: ImagePickerViewModel by activityViewModels {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    }

    final override fun onItemEvent(item: T, position: Int, type: Int) {
        if (isBusy) return
        handleItemEvent(item, position, type)
    }

    abstract fun handleItemEvent(item: T, position: Int, type: Int)

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigChanged()
    }

    abstract fun onConfigChanged()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view lifecycle drops below
            // CREATED and restarts them if it returns, so they never outlive the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel.loadState.collect(UiStateEmitter(this@BaseFragment)) }
                launch { viewModel.dismiss.collect(LoadingFlagEmitter(this@BaseFragment)) }
            }
        }
        setupListeners()
    }

    abstract fun setupListeners()

    open fun onImagesLoaded(images: List<ImageItem>) {}
    open fun onErrorState() {}
    open fun setLoading(loading: Boolean) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setupGridLayout(view: RecyclerView) {
        // Portrait reads the spanCountPortrait theme attribute, and every other orientation reads
        // spanCountLandscape.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            CommonUtils.resolveThemeInt(requireContext(), R.attr.spanCountPortrait)
        } else {
            CommonUtils.resolveThemeInt(requireContext(), R.attr.spanCountLandscape)
        }
        view.layoutManager = GridLayoutManager(this@BaseFragment.requireContext(), spanCount)
    }
}
