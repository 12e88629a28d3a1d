package unnamed

/** Posted on the EventBus when the stored web navigation list has changed. */
class UpdateWebNavEvent
