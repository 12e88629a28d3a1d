/*
 * Keeps one SourcePlayerEntity row per id in SOURCE_PLAYER_DB through greenDAO's AbstractDao. Each
 * row holds six Long counters: ijkNum, exoNum, ex1Num, aliNum, ex2Num and ex3Num. bindValues
 * writes the id and counters into parameters 1 to 7 on insert or update. readEntity reads cursor
 * columns offset+0 to offset+6 back into an entity. All four places, together with the Properties
 * ordinals, share one column order, so a new counter must be added at the same position
 * everywhere. An id set before insert is stored as given; a null id is filled from AUTOINCREMENT
 * and written back into the entity.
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
import unnamed.SourcePlayerEntity;

/**
 * DAO for table "SOURCE_PLAYER_DB": Player-type use counts per source (id = source id).
 */
public final class SourcePlayerDbDao extends AbstractDao<SourcePlayerEntity, Long> {

    public static final String TABLENAME = "SOURCE_PLAYER_DB";

    /**
     * Properties of entity SourcePlayerEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The primary key, read on its own by readKey at offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The counters are nullable Longs; a NULL column reads back as null, not 0, so adding to
         * one needs a null check first.
         */
        public final static Property IjkNum = new Property(1, Long.class, "ijkNum", false, "IJK_NUM");
        public final static Property ExoNum = new Property(2, Long.class, "exoNum", false, "EXO_NUM");
        public final static Property Ex1Num = new Property(3, Long.class, "ex1Num", false, "EX1_NUM");
        public final static Property AliNum = new Property(4, Long.class, "aliNum", false, "ALI_NUM");
        public final static Property Ex2Num = new Property(5, Long.class, "ex2Num", false, "EX2_NUM");
        public final static Property Ex3Num = new Property(6, Long.class, "ex3Num", false, "EX3_NUM");
    }

    public SourcePlayerDbDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used for DAOs owned by a DaoSession; the session goes straight to the base class.
     */
    public SourcePlayerDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE gains IF NOT EXISTS, so the call can run against a
        // database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SOURCE_PLAYER_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IJK_NUM\" INTEGER," + // 1: ijkNum
                "\"EXO_NUM\" INTEGER," + // 2: exoNum
                "\"EX1_NUM\" INTEGER," + // 3: ex1Num
                "\"ALI_NUM\" INTEGER," + // 4: aliNum
                "\"EX2_NUM\" INTEGER," + // 5: ex2Num
                "\"EX3_NUM\" INTEGER);"); // 6: ex3Num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOURCE_PLAYER_DB\"";
        db.execSQL(sql);
    }

    /**
     * Each counter is bound at its ordinal plus one, e.g. ijkNum at 2 and ex3Num at 7.
     * clearBindings must come first: the statement is reused, and without it a null counter would
     * take the value bound for the previous source. Here the id is normally set, so the row is
     * written under that id. Only a null id leaves parameter 1 NULL, letting AUTOINCREMENT choose
     * one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SourcePlayerEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long ijkNum = entity.getIjkNum();
        if (ijkNum != null) {
            stmt.bindLong(2, ijkNum);
        }
        Long exoNum = entity.getExoNum();
        if (exoNum != null) {
            stmt.bindLong(3, exoNum);
        }
        Long ex1Num = entity.getEx1Num();
        if (ex1Num != null) {
            stmt.bindLong(4, ex1Num);
        }
        Long aliNum = entity.getAliNum();
        if (aliNum != null) {
            stmt.bindLong(5, aliNum);
        }
        Long ex2Num = entity.getEx2Num();
        if (ex2Num != null) {
            stmt.bindLong(6, ex2Num);
        }
        Long ex3Num = entity.getEx3Num();
        if (ex3Num != null) {
            stmt.bindLong(7, ex3Num);
        }
    }

    /**
     * The SQLiteStatement version of the binding; its seven indices must match the
     * DatabaseStatement overload exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SourcePlayerEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long ijkNum = entity.getIjkNum();
        if (ijkNum != null) {
            stmt.bindLong(2, ijkNum);
        }
        Long exoNum = entity.getExoNum();
        if (exoNum != null) {
            stmt.bindLong(3, exoNum);
        }
        Long ex1Num = entity.getEx1Num();
        if (ex1Num != null) {
            stmt.bindLong(4, ex1Num);
        }
        Long aliNum = entity.getAliNum();
        if (aliNum != null) {
            stmt.bindLong(5, aliNum);
        }
        Long ex2Num = entity.getEx2Num();
        if (ex2Num != null) {
            stmt.bindLong(6, ex2Num);
        }
        Long ex3Num = entity.getEx3Num();
        if (ex3Num != null) {
            stmt.bindLong(7, ex3Num);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SourcePlayerEntity readEntity(Cursor cursor, int offset) {
        SourcePlayerEntity entity = new SourcePlayerEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads seven consecutive columns from offset, so offset 0 takes aliNum from column 4 and
     * ex3Num from column 6. Every NULL counter becomes null.
     */
    @Override
    public void readEntity(Cursor cursor, SourcePlayerEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIjkNum(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setExoNum(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEx1Num(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAliNum(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEx2Num(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEx3Num(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * For an entity inserted with an explicit id, the returned row id is that same id, so this
     * leaves it unchanged. For a null id, it stores the value SQLite assigned.
     */
    @Override
    protected final Long updateKeyAfterInsert(SourcePlayerEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity and for one whose id is unset, so callers cannot tell the two
     * apart.
     */
    @Override
    public Long getKey(SourcePlayerEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity without a check, so a null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(SourcePlayerEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class modify the entity, e.g. to set its id after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
