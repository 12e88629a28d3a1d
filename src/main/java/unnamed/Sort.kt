package unnamed

/**
 * Holds a name and a value. Both are required and non-null.
 */
data class Sort(val name: String, val value: String)
