package unnamed

/** A section title row of a feature list; the sticky-header layout keeps it pinned. */
data class SectionHeaderItem(val title: String = "")
