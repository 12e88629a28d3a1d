package unnamed

/** One link of the web navigation list. */
class NavEntryItem(val entity: WebNavEntity)
