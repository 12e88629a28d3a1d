package unnamed

/** A category or filter tag of the Jssptv source: its class type, id and name. */
data class JssptvClassify(
    val classType: Int = 0,
    val classifyId: Int = 0,
    val classifyName: String = "",
)
