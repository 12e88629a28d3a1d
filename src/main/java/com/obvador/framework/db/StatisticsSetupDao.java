/*
 * Maps StatisticsSetup entities to rows of a seven-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long auto-increment _id. createTable and dropTable manage the schema. On
 * writes the base class calls bindValues to copy entity fields into statement parameters, and
 * after an insert it calls updateKeyAfterInsert to store the new row id. On reads it calls readKey
 * and readEntity on a cursor. All of these rely on one column order, given by the ordinals in
 * Properties, so each field's ordinal, bind index minus one and cursor offset must agree.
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
import unnamed.StatisticsSetup;

/**
 * DAO for table "STATISTICS_SETUP": UI action counter per day, name and child name; fStatus 1 once reported.
 */
public final class StatisticsSetupDao extends AbstractDao<StatisticsSetup, Long> {

    /**
     * Table name for this DAO; the SQL in createTable and dropTable spells the same name out
     * literally, so a rename has to change all three places.
     */
    public static final String TABLENAME = "STATISTICS_SETUP";

    /**
     * Properties of entity StatisticsSetup; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's zero-based position: Num, ordinal 4, is bound as parameter
         * 5 and read from cursor offset + 4. Only Id is marked as primary key, and it maps to the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ChildName = new Property(3, String.class, "childName", false, "CHILD_NAME");
        public final static Property Num = new Property(4, Long.class, "num", false, "NUM");
        public final static Property FStatus = new Property(5, Integer.class, "fStatus", false, "F_STATUS");
        public final static Property WStatus = new Property(6, Integer.class, "wStatus", false, "W_STATUS");
    }

    public StatisticsSetupDao(DaoConfig config) {
        super(config);
    }

    public StatisticsSetupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id column is INTEGER PRIMARY KEY, which makes it the SQLite rowid; every other
        // column allows NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_SETUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY\" TEXT," + // 1: day
                "\"NAME\" TEXT," + // 2: name
                "\"CHILD_NAME\" TEXT," + // 3: childName
                "\"NUM\" INTEGER," + // 4: num
                "\"F_STATUS\" INTEGER," + // 5: fStatus
                "\"W_STATUS\" INTEGER);"); // 6: wStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_SETUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsSetup entity) {
        // Clearing first sets every parameter to NULL; because null fields below are skipped
        // rather than bound, a reused statement would otherwise keep the previous entity's value
        // for them.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next auto-increment id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String childName = entity.getChildName();
        if (childName != null) {
            stmt.bindString(4, childName);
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
    protected final void bindValues(SQLiteStatement stmt, StatisticsSetup entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must be kept identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String childName = entity.getChildName();
        if (childName != null) {
            stmt.bindString(4, childName);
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
        // The key is column 0 relative to offset; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticsSetup readEntity(Cursor cursor, int offset) {
        StatisticsSetup entity = new StatisticsSetup();
        // Delegates to the three-argument readEntity so both overloads share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsSetup entity, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 3, day comes
        // from column 4 and wStatus from column 9. Each NULL column becomes a null field instead
        // of 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChildName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticsSetup entity, long rowId) {
        // After insert the new rowid is written back into the entity, so it carries the key the
        // base class then returns and can be found again for later updates or deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsSetup entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticsSetup entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, telling the base class these rows may be updated in place.
        return true;
    }

}
