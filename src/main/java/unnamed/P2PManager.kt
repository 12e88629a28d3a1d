package unnamed

import com.p2p.P2PClass

/**
 * Holds the one P2P engine (its local http server serves "127.0.0.1:" media) and the links added
 * to it, keyed by link.
 */
object P2PManager {
    /** Set once the engine has been asked to start. */
    @JvmStatic
    var started = false

    /** The engine, started with the app's files folder as its data folder on first use. */
    @JvmStatic
    val p2p: P2PClass by lazy { P2PClass(FrameworkData.getContext().filesDir.absolutePath) }

    /** Links handed to the engine (link -> its bytes as the engine takes them). */
    @JvmStatic
    val entries: MutableMap<String, ByteArray> = LinkedHashMap()
}
