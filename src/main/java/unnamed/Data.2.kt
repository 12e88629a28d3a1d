package unnamed

/**
 * Holds the decoded list of ListItem entries from a response.
 */
data class Data(
    val list: List<ListItem>
)
