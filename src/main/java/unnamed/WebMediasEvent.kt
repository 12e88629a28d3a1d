package unnamed

/** EventBus event: AppState.pendingList (the web medias the play screen lists) has changed. */
class WebMediasEvent
