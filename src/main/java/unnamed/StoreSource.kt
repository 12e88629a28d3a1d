/*
 * A contract only; parseUri has a non-null return type, so every link must yield some option.
 */
package unnamed

/** A source that can keep data in the remote store (MediaCache) and read an option from a link. */
interface StoreSource {
    /** Stores data for the entry; false when nothing was sent. */
    fun saveData(entry: StoreEntry, data: String): Boolean

    fun parseUri(uri: String): MediaOption
}
