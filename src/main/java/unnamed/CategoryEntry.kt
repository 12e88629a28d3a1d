package unnamed

/**
 * One sub-category of a channel navigation tab (its class type, id and display name).
 */
data class CategoryEntry(
    val classType: Int,
    val classifyId: Int,
    val classifyName: String
)
