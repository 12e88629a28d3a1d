/*
 * keys and values are filled by separate calls and pair by index only if callers add both in step;
 * a null title is stored as an empty string.
 */
package unnamed

/** The ids (keys) and titles (values) of catalog and filter entries, collected by MediaCache.collectFilters. */
class Filters(capacity: Int) {
    val keys = ArrayList<String>(capacity)
    val values = ArrayList<String>(capacity)

    fun add(id: String) {
        keys.add(id)
    }

    fun addTitle(title: String?) {
        values.add(title.orEmpty())
    }
}
