package unnamed

/** EventBus event asking the screens to reload after the account state changed. */
class RefreshEvent
