/*
 * Collects a Boolean flow by copying each value into the fragment's isBusy.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlagEmitter(private val fragment: BaseFragment<*,*>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.isBusy = value
    }
}
