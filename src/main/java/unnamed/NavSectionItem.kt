package unnamed

/** The header row of a web navigation group. */
class NavSectionItem(val title: String)
