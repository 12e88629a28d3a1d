/*
 * Saves SearchKey rows, each a text key and a creation time, in the SEARCH_KEY table for
 * greenDAO's AbstractDao. bindValues writes the three fields into statement parameters 1 to 3 on
 * insert or update. readEntity rebuilds an entity from cursor columns offset+0 to offset+2 on
 * load. Column order is fixed by the Properties ordinals and repeated in createTable, the bind
 * indices and the cursor offsets, so all must move together. Ids come from the AUTOINCREMENT _id
 * column and are copied back after each insert.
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
import unnamed.SearchKey;

/**
 * DAO for table "SEARCH_KEY": Search history row.
 */
public final class SearchKeyDao extends AbstractDao<SearchKey, Long> {

    public static final String TABLENAME = "SEARCH_KEY";

    /**
     * Properties of entity SearchKey; the ordinal is the column position.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored in the double-quoted "KEY" column; raw SQL should quote the name the same way.
         */
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
    }

    public SearchKeyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class; the single-argument constructor creates the
     * DAO without one.
     */
    public SearchKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table is present, execSQL fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"CREATE_TIME\" INTEGER);"); // 2: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEY\"";
        db.execSQL(sql);
    }

    /**
     * With key at ordinal 1 bound to parameter 2, each index is ordinal plus one. clearBindings
     * must run first so that a null key is stored as NULL rather than the prior entity's key.
     * Leaving id unbound lets SQLite assign the next AUTOINCREMENT value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchKey entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; keep its indices in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchKey entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchKey readEntity(Cursor cursor, int offset) {
        SearchKey entity = new SearchKey();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset to offset+2; with offset 0, the key comes from column 1 and createTime
     * from column 2. NULL gives null.
     */
    @Override
    public void readEntity(Cursor cursor, SearchKey entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /**
     * The SQLite row id equals _id here, so the entity ends up with the key of the row just
     * inserted.
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchKey entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchKey entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * There is no null guard, unlike getKey, so a null argument throws NullPointerException.
     */
    @Override
    public boolean hasKey(SearchKey entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
