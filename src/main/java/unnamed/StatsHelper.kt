/*
 * Both public calls share one sender that differs only by event name, and each call builds a fresh
 * map.
 */
package unnamed

/** Share statistics: tells the registered event listeners that the share popup was shown or used, and from where. */
object StatsHelper {
    @JvmStatic
    fun reportShare(source: Int) = report("SHARE_CLICK", source)

    @JvmStatic
    fun reportShow(source: Int) = report("SHARE_SHOW", source)

    private fun report(name: String, source: Int) {
        val params = HashMap<String, String>()
        params["Device_ID"] = DeviceIdentity.getUniqueDeviceId()
        // The source is sent as decimal text, e.g. source 3 becomes "3".
        params["SOURCE"] = source.toString()
        // A null listener list skips sending entirely.
        ListenerRegistry.listeners?.forEach {
            try {
                it.onEvent(name, params)
            } catch (e: Exception) {
                // a failing listener never stops the share
            }
        }
    }
}
