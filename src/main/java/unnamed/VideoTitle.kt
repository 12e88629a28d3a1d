package unnamed

/** The heading of a home-page group of the Kkys source. */
data class VideoTitle(val title: String = "")
