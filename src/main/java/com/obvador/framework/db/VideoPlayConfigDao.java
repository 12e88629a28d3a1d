/*
 * Connects VideoPlayConfig objects to the VIDEO_PLAY_CONFIG SQLite table for greenDAO's
 * AbstractDao. The table has four columns in a fixed order: _id, CONFIG, EX_STR, CREATE_TIME.
 * Properties, the CREATE TABLE text, the bind indices and the cursor offsets all rely on that
 * order. Saving binds an entity's fields, loading reads them back, and on insert the generated id
 * is written back into the entity so later updates reach the same row.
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
import unnamed.VideoPlayConfig;

/**
 * DAO for table "VIDEO_PLAY_CONFIG": Row 1 holds the play config string and its extension string.
 */
public final class VideoPlayConfigDao extends AbstractDao<VideoPlayConfig, Long> {

    /**
     * createTable and dropTable write this name into their SQL themselves, so it has to be kept in
     * step with them.
     */
    public static final String TABLENAME = "VIDEO_PLAY_CONFIG";

    /**
     * Properties of entity VideoPlayConfig; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The id must stay at ordinal 0 with column "_id", because readKey reads the key from
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Config = new Property(1, String.class, "config", false, "CONFIG");
        public final static Property ExStr = new Property(2, String.class, "exStr", false, "EX_STR");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
    }

    public VideoPlayConfigDao(DaoConfig config) {
        super(config);
    }

    public VideoPlayConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite reports an error when VIDEO_PLAY_CONFIG already exists;
        // with true, the call does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONFIG\" TEXT," + // 1: config
                "\"EX_STR\" TEXT," + // 2: exStr
                "\"CREATE_TIME\" INTEGER);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoPlayConfig entity) {
        // Statements are reused, so bindings are cleared first. Otherwise a null config or exStr
        // would keep the previous entity's text.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, and on insert SQLite generates the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(2, config);
        }
        String exStr = entity.getExStr();
        if (exStr != null) {
            stmt.bindString(3, exStr);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoPlayConfig entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(2, config);
        }
        String exStr = entity.getExStr();
        if (exStr != null) {
            stmt.bindString(3, exStr);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The cursor offset shifts every column index. With offset 0, the id is column 0 and
        // createTime is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoPlayConfig readEntity(Cursor cursor, int offset) {
        VideoPlayConfig entity = new VideoPlayConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoPlayConfig entity, int offset) {
        // A NULL column gives a null field, so an unset createTime stays null instead of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfig(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoPlayConfig entity, long rowId) {
        // Writing the new row id into the entity makes hasKey true, so the same object can then be
        // updated in place.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoPlayConfig entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoPlayConfig entity) {
        // entity must be non-null, because getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
