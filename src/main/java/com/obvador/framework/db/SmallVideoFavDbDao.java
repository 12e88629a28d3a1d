/*
 * Persists SmallVideoFavEntity objects to the SMALL_VIDEO_FAV_DB table through greenDAO's
 * AbstractDao. Each row holds a text key, an Integer type, a Long source, a JSON string and a
 * creation time. bindValues copies these and the id into parameters 1 to 6 when saving. readEntity
 * copies cursor columns offset+0 to offset+5 back when loading. The Properties ordinals, the
 * column list in createTable, the bind indices and the cursor offsets share one order and must be
 * kept aligned. New rows get their Long id from the AUTOINCREMENT _id column, and the base class
 * writes it back into the entity.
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
import unnamed.SmallVideoFavEntity;

/**
 * DAO for table "SMALL_VIDEO_FAV_DB": Short-video favourite; type 0 channel, 1 media.
 */
public final class SmallVideoFavDbDao extends AbstractDao<SmallVideoFavEntity, Long> {

    public static final String TABLENAME = "SMALL_VIDEO_FAV_DB";

    /**
     * Properties of entity SmallVideoFavEntity; the ordinal is the column position.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * type is stored as INTEGER and read with getInt; since it is bound from an Integer,
         * stored values fit an int.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        /**
         * source is a Long, bound with bindLong and read with getLong, so the full 64-bit range
         * round-trips.
         */
        public final static Property Source = new Property(3, Long.class, "source", false, "SOURCE");
        public final static Property JsonString = new Property(4, String.class, "jsonString", false, "JSON_STRING");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
    }

    public SmallVideoFavDbDao(DaoConfig config) {
        super(config);
    }

    /**
     * Supplies the DaoSession to the base class when the DAO is created inside a session.
     */
    public SmallVideoFavDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is added only when ifNotExists is true, which makes repeated
        // creation harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMALL_VIDEO_FAV_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"TYPE\" INTEGER," + // 2: type
                "\"SOURCE\" INTEGER," + // 3: source
                "\"JSON_STRING\" TEXT," + // 4: jsonString
                "\"CREATE_TIME\" INTEGER);"); // 5: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes dropping an absent table an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMALL_VIDEO_FAV_DB\"";
        db.execSQL(sql);
    }

    /**
     * Indices follow ordinal plus one: key 2, type 3, source 4, jsonString 5, createTime 6.
     * clearBindings is needed because the statement is reused; without it, a favourite with a null
     * source would inherit the source bound for the previous entity. Null fields are skipped and
     * so stored as NULL. The type Integer is widened to long by bindLong. An unset id lets SQLite
     * assign the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SmallVideoFavEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(4, source);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(5, jsonString);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    /**
     * The Android SQLiteStatement copy of the binding; edits must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SmallVideoFavEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(4, source);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(5, jsonString);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SmallVideoFavEntity readEntity(Cursor cursor, int offset) {
        SmallVideoFavEntity entity = new SmallVideoFavEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads six columns from offset on, so offset 3 would take type from column 5 and JSON from
     * column 7. A NULL type or source gives null rather than 0.
     */
    @Override
    public void readEntity(Cursor cursor, SmallVideoFavEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setJsonString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * Because _id is the INTEGER PRIMARY KEY, the row id SQLite reports is the new key, and it is
     * stored in the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(SmallVideoFavEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SmallVideoFavEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity is not null-checked, so only non-null entities may be passed.
     */
    @Override
    public boolean hasKey(SmallVideoFavEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
