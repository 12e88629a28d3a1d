/*
 * Two value types under an otherwise empty class; the data classes give equality over all fields,
 * but compareTo reads only id and sequence.
 */
package unnamed

/** Schema records read from SQLite PRAGMA queries. */
class TableSchema {
    /** An index: its name, whether it is unique, and its columns with their ASC/DESC order. */
    data class IndexInfo(
        val name: String,
        val unique: Boolean,
        val columns: List<String>,
        val orders: List<String>
    )

    /** One column pair of a foreign key; entries sort by key id, then by sequence. */
    data class ForeignKeyEntry(
        val id: Int,
        val sequence: Int,
        val from: String,
        val to: String
    ) : Comparable<ForeignKeyEntry> {
        override fun compareTo(other: ForeignKeyEntry): Int {
            // Subtraction gives the sign: ids 2 and 5 give -3, so id 2 sorts first; equal ids fall
            // back to sequence.
            val byId = id - other.id
            return if (byId == 0) sequence - other.sequence else byId
        }
    }
}
