/*
 * Persists QuickVideo objects, each a text key, a JSON string and a creation time, in the
 * QUICK_VIDEO_DB table via greenDAO's AbstractDao. Saving uses bindValues, which places the fields
 * into statement parameters 1 to 4. Loading uses readEntity, which pulls them from cursor columns
 * offset+0 to offset+3. The Properties ordinals and the CREATE TABLE column order define the same
 * layout, so a new field needs a matching change in every one of these places. The AUTOINCREMENT
 * _id column supplies the Long key, and updateKeyAfterInsert copies it back into the entity.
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
import unnamed.QuickVideo;

/**
 * DAO for table "QUICK_VIDEO_DB": Quick video row.
 */
public final class QuickVideoDbDao extends AbstractDao<QuickVideo, Long> {

    public static final String TABLENAME = "QUICK_VIDEO_DB";

    /**
     * Properties of entity QuickVideo; the ordinal is the column position.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name KEY is double-quoted in the schema, and raw SQL that names it should
         * quote it the same way.
         */
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * Holds the JSON text as one TEXT column; nothing in this DAO parses or validates it.
         */
        public final static Property JsonString = new Property(2, String.class, "jsonString", false, "JSON_STRING");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
    }

    public QuickVideoDbDao(DaoConfig config) {
        super(config);
    }

    public QuickVideoDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so creating an existing table is a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUICK_VIDEO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"JSON_STRING\" TEXT," + // 2: jsonString
                "\"CREATE_TIME\" INTEGER);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUICK_VIDEO_DB\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index is ordinal plus one: key at 2, jsonString at 3, createTime at 4. The
     * statement is reused between entities, so clearBindings resets every parameter to NULL first;
     * otherwise a null jsonString would silently store the last entity's JSON. A null id stays
     * NULL, and AUTOINCREMENT then assigns the next unused id, never reusing one from a deleted
     * row.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuickVideo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(3, jsonString);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    /**
     * Android SQLiteStatement form of the binding above; the indices must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuickVideo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(3, jsonString);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuickVideo readEntity(Cursor cursor, int offset) {
        QuickVideo entity = new QuickVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads four consecutive columns starting at offset, turning each NULL into a null field. For
     * offset 0 the JSON comes from column 2.
     */
    @Override
    public void readEntity(Cursor cursor, QuickVideo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * Sets the id in place and returns it, so the caller and the entity hold the same key.
     */
    @Override
    protected final Long updateKeyAfterInsert(QuickVideo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuickVideo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * This dereferences the entity directly; pass only non-null entities.
     */
    @Override
    public boolean hasKey(QuickVideo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
