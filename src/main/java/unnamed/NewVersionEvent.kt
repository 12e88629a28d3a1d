package unnamed

/** Posted when an update check found a newer version; the profile tab marks its version row. */
class NewVersionEvent
