package unnamed

/** The play sources (lines) of the episode playing on the detail screen and in the HD popup. */
class PlayerSourceAdapter(list: List<Media>) : SourceSelectAdapter(ArrayList(list)) {
    /** Moves the highlight to index. */
    fun selectIndex(index: Int) = updateSelectedIndex(index)

    /** Drops the marks of sources already tried. */
    fun resetStates() = clearSelections()
}
