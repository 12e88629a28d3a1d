/*
 * Each public function builds a fresh map with the network under V0, the ad unit under V1 and the
 * kind under V2, adding V3 only when a message exists. It then hands the event name and the map to
 * every registered listener.
 */
package unnamed

/** Reports ad load errors and clicks to the app's analytics sinks (ListenerRegistry.listeners). */
object AdTracker {
    @JvmStatic
    fun logError(network: String, adUnitId: String, kind: String, message: String) =
        send("AD_ERROR", network, adUnitId, kind, message)

    @JvmStatic
    fun logFatalError(network: String, adUnitId: String, kind: String, message: String) =
        send("AD_FATAL_ERROR", network, adUnitId, kind, message)

    @JvmStatic
    fun logClick(network: String, adUnitId: String, kind: String) =
        send("AD_CLICK", network, adUnitId, kind, null)

    private fun send(event: String, network: String, adUnitId: String, kind: String, message: String?) {
        val params = HashMap<String, String>()
        params["V0"] = network
        params["V1"] = adUnitId
        params["V2"] = kind
        if (message != null) params["V3"] = message
        // A null listener list sends nothing. All listeners share the same map, and an exception
        // from one listener is swallowed so the rest still get the event.
        ListenerRegistry.listeners?.forEach {
            try {
                it.onEvent(event, params)
            } catch (e: Exception) {
            }
        }
    }
}
