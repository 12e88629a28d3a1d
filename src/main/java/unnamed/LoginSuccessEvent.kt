package unnamed

/** EventBus event posted after a successful phone login. */
class LoginSuccessEvent
