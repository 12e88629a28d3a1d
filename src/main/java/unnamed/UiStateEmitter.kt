/*
 * Maps each UiState onto fragment hooks: Loading turns loading on, Error turns it off and then
 * calls onErrorState, and Success turns it off and then passes its images to onImagesLoaded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UiStateEmitter(private val fragment: BaseFragment<*, *>) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            UiState.Loading -> fragment.setLoading(true)
            is UiState.Error -> { fragment.setLoading(false); fragment.onErrorState() }
            is UiState.Success -> {
                fragment.setLoading(false)
                    fragment.onImagesLoaded(value.images) } }
        }
    }
