/*
 * Runs raw SQL text against the wrapped Android database with no bind arguments and returns its
 * cursor.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** SqlDatabase over an Android SQLiteDatabase. */
class AndroidSqlDatabase(private val database: SQLiteDatabase) : SqlDatabase {
    fun query(sql: String): Cursor = database.rawQuery(sql, null)
}
