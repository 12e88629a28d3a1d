/*
 * Holds a prefixed log tag and the SQLite side-file suffixes that are appended to a database name.
 */
package unnamed

import androidx.work.Logger

/** Names of WorkManager's database files (its own constants are private). */
object WorkNames {
    val tag: String = Logger.tagWithPrefix("WrkDbPathHelper")
    val suffixes = arrayOf("-journal", "-shm", "-wal")
}
