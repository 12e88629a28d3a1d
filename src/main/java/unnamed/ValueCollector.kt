package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The collector of a flow's values. */
typealias ValueCollector = FlowCollector<Any?>
