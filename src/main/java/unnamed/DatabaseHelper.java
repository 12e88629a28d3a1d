/*
 * Extends DaoMaster.OpenHelper. onUpgrade creates only the missing tables (IF NOT EXISTS), so an
 * existing table keeps its rows and also its old columns, and a column added to an entity does not
 * show up in it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of meta.db. An upgrade keeps the stored rows: it only creates the tables that are
 * missing.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
