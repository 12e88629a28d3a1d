package unnamed

/** Payload of a type's home answer: its blocks (classes), each a named list of vods. */
data class TypeHomeData(
    val classes: List<TypeHomeBlock>? = null
)

/** One block of a type's home page: a name and its vods. */
data class TypeHomeBlock(
    val name: String = "",
    val vods: List<ListItem>? = null
)
