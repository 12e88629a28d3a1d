/*
 * Maps TvVideo objects to rows of the TV_VIDEO_DB SQLite table through greenDAO's AbstractDao,
 * which calls these hooks whenever it inserts, updates, loads or deletes. Properties, createTable,
 * bindValues and readEntity all depend on one column order: _id, KEY, NAME, URL, JSON,
 * CREATE_TIME. Binding writes that order into 1-based statement parameters. Reading takes it back
 * from 0-based cursor columns, shifted by an offset. After an insert, updateKeyAfterInsert copies
 * the id SQLite assigned back into the entity, and createTable must have run before any other call
 * touches the table.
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
import unnamed.TvVideo;

/**
 * DAO for table "TV_VIDEO_DB": TV video row.
 */
public final class TvVideoDbDao extends AbstractDao<TvVideo, Long> {

    /**
     * The same table name is also written literally into the SQL of createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "TV_VIDEO_DB";

    /**
     * Properties of entity TvVideo; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay the primary key, because readKey and readEntity read the id from
         * offset + 0 and createTable makes "_id" the INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Json = new Property(4, String.class, "json", false, "JSON");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
    }

    public TvVideoDbDao(DaoConfig config) {
        super(config);
    }

    public TvVideoDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TV_VIDEO_DB", so a
        // second call does nothing; with false, SQLite raises an error if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TV_VIDEO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"NAME\" TEXT," + // 2: name
                "\"URL\" TEXT," + // 3: url
                "\"JSON\" TEXT," + // 4: json
                "\"CREATE_TIME\" INTEGER);"); // 5: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TV_VIDEO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TvVideo entity) {
        // Bindings are cleared first because AbstractDao reuses its compiled statements. Without
        // this, a field that is null now would keep the value bound for the previous entity
        // instead of being written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite's AUTOINCREMENT picks the row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(5, json);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TvVideo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(5, json);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is 0 for a plain
        // query, and with offset 2 the key is read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TvVideo readEntity(Cursor cursor, int offset) {
        TvVideo entity = new TvVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TvVideo entity, int offset) {
        // Each column turns SQL NULL into a null field, so a row saved with missing values reads
        // back as nulls rather than 0 or an empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TvVideo entity, long rowId) {
        // Storing the assigned row id means that, after insert(), hasKey is true for the same
        // object and later update or delete calls find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TvVideo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TvVideo entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
