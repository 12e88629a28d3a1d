package unnamed

/** Posted when the signed-in user changed; the profile tab reloads the user. */
class UserUpdateEvent
