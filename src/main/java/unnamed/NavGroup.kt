package unnamed

/** One group of the web navigation list: its name and its entries. */
class NavGroup(val name: String, val entries: List<WebNavEntity>)
