package unnamed

data class Ty(
    @JsonField("$") val text: String,
    @JsonField("@id") val id: String
)
