/*
 * Both methods lock the object. handleData keeps first-seen order, so [6, 3, 6] becomes [6, 3],
 * and allSourceIds hands out a copy.
 */
package unnamed

/** The ids of the sources a search goes through (the type-6 "search" sources), loaded once by handleData. */
object SourceBeanManager {
    private val ids = ArrayList<Long>()

    @JvmStatic
    @Synchronized
    fun handleData() {
        ids.clear()
        ids.addAll(AppState.getSourceIds6().distinct())
    }

    @JvmStatic
    @Synchronized
    fun allSourceIds(): List<Long> = ArrayList(ids)
}
