/*
 * Stores StatisticsVideo entities in a SQLite table through greenDAO's AbstractDao, with a Long
 * auto-increment _id as key. The static createTable and dropTable methods own the schema. The base
 * class calls bindValues when it writes an entity, updateKeyAfterInsert right after an insert, and
 * readKey or readEntity when it walks a cursor. The ordinals in Properties, the parameter indexes
 * in bindValues and the cursor offsets in readEntity describe the same seven columns, so adding or
 * moving a column means changing all of them together.
 */
package com.obvador.framework.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.StatisticsVideo;

/**
 * DAO for table "STATISTICS_VIDEO": Watch time per source per day; fStatus 1 once reported.
 */
public final class StatisticsVideoDao extends AbstractDao<StatisticsVideo, Long> {

    /**
     * Name of the table; createTable and dropTable repeat it as a literal in their SQL.
     */
    public static final String TABLENAME = "STATISTICS_VIDEO";

    /**
     * Properties of entity StatisticsVideo; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Property ordinal n is SQL parameter n + 1 and cursor column offset + n; SeeTime, ordinal
         * 3, is bound as parameter 4 and read from offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
        public final static Property SourceId = new Property(2, Long.class, "sourceId", false, "SOURCE_ID");
        public final static Property SeeTime = new Property(3, Long.class, "seeTime", false, "SEE_TIME");
        public final static Property Num = new Property(4, Long.class, "num", false, "NUM");
        public final static Property FStatus = new Property(5, Integer.class, "fStatus", false, "F_STATUS");
        public final static Property WStatus = new Property(6, Integer.class, "wStatus", false, "W_STATUS");
    }

    public StatisticsVideoDao(DaoConfig config) {
        super(config);
    }

    public StatisticsVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so a call with false on an existing table fails
        // in execSQL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from _id, which as INTEGER PRIMARY KEY is the rowid, no column has a NOT NULL
        // constraint, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY\" TEXT," + // 1: day
                "\"SOURCE_ID\" INTEGER," + // 2: sourceId
                "\"SEE_TIME\" INTEGER," + // 3: seeTime
                "\"NUM\" INTEGER," + // 4: num
                "\"F_STATUS\" INTEGER," + // 5: fStatus
                "\"W_STATUS\" INTEGER);"); // 6: wStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsVideo entity) {
        // Resets all seven parameters to NULL; skipped null fields then stay NULL instead of
        // keeping values bound for an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null nothing is bound here, and the insert receives an id chosen by SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(3, sourceId);
        }
        Long seeTime = entity.getSeeTime();
        if (seeTime != null) {
            stmt.bindLong(4, seeTime);
        }
        Long num = entity.getNum();
        if (num != null) {
            stmt.bindLong(5, num);
        }
        Integer fStatus = entity.getFStatus();
        if (fStatus != null) {
            // The Integer status fields are widened to long, since bindLong is the integer binder
            // used for every numeric column.
            stmt.bindLong(6, fStatus);
        }
        Integer wStatus = entity.getWStatus();
        if (wStatus != null) {
            stmt.bindLong(7, wStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsVideo entity) {
        // Mirror of the DatabaseStatement overload for the Android SQLiteStatement type; both must
        // bind the same fields at the same indexes.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(3, sourceId);
        }
        Long seeTime = entity.getSeeTime();
        if (seeTime != null) {
            stmt.bindLong(4, seeTime);
        }
        Long num = entity.getNum();
        if (num != null) {
            stmt.bindLong(5, num);
        }
        Integer fStatus = entity.getFStatus();
        if (fStatus != null) {
            stmt.bindLong(6, fStatus);
        }
        Integer wStatus = entity.getWStatus();
        if (wStatus != null) {
            stmt.bindLong(7, wStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, turning NULL into null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticsVideo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload.
        StatisticsVideo entity = new StatisticsVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsVideo entity, int offset) {
        // Columns are read relative to offset, which lets this entity's columns start anywhere in
        // a wider row: with offset 0, sourceId comes from column 2. isNull is checked first so a
        // NULL column gives a null field rather than 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSourceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeeTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticsVideo entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsVideo entity) {
        // Tolerates null: returns null for a null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticsVideo entity) {
        // Requires a non-null entity; a null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
