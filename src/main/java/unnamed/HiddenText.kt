package unnamed

/**
 * Turns a stored hidden string into its bytes. The app's encoding of these strings is not decoded
 * here: the text passes through unchanged.
 */
fun String.decodeToBytes(): ByteArray = toByteArray()
