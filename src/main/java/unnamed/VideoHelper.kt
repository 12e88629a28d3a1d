package unnamed

/** The detail screen's video store calls (play positions, history, preferred player core), kept in the local database by GreenDaoHelperKt. */
object VideoHelper {
    /** The player core used most often for a source: 0 ijk, 1 Exo, 2 Android MediaPlayer. */
    @JvmStatic
    fun getDefaultPlayerType(source: Long): Int = GreenDaoHelperKt.choosePlayerType(source)

    /** The TV screen's name for getDefaultPlayerType. */
    @JvmStatic
    fun getPlayerType(source: Long): Int = getDefaultPlayerType(source)

    /** Saves the play position of episode `index` (and node) of a video. */
    @JvmStatic
    fun saveProgress(video: Video, index: Int, position: Long, isPay: Boolean, node: String?) =
        GreenDaoHelperKt.saveTbVideoPosition(video, index, position, isPay, node)

    /** Writes the history entry, with the video as it was opened (origin) kept alongside it. */
    @JvmStatic
    fun fillOrigin(history: PlayHistory, origin: Video) =
        GreenDaoHelperKt.saveHistoryVideo(VideoProgress(history.video, history.index, history.position, "0"), origin)
}
