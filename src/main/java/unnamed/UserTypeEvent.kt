package unnamed

/** Posted when an activation code changed the user's type (audit mode); listeners reload the user. */
class UserTypeEvent
