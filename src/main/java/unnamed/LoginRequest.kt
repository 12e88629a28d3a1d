package unnamed

/**
 * Phone sign-in / registration (register): phone number (with area code outside +86), password,
 * device id and install channel.
 */
data class LoginRequest(
    val user: String,
    val passwd: String,
    val deviceId: String,
    val channel: String?
)
