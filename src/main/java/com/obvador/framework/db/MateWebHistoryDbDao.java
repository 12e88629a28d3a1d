/*
 * Maps WebHistoryEntity objects to and from the MATE_WEB_HISTORY_DB SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates, loads and deletes. The
 * Properties ordinals, the CREATE TABLE column order, the bind slots (ordinal plus one) and the
 * cursor columns (offset plus ordinal) must all stay in step. No column is NOT NULL, so every
 * field may be null on the way in and on the way out. A null id lets SQLite assign one on insert,
 * and that id is then copied back into the entity.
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
import unnamed.WebHistoryEntity;

/**
 * DAO for table "MATE_WEB_HISTORY_DB": In-app browser history row.
 */
public final class MateWebHistoryDbDao extends AbstractDao<WebHistoryEntity, Long> {

    public static final String TABLENAME = "MATE_WEB_HISTORY_DB";

    /**
     * Properties of entity WebHistoryEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Id is the only key property, flagged by the true fourth argument and mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MateWebHistoryDbDao(DaoConfig config) {
        super(config);
    }

    public MateWebHistoryDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; ifNotExists true turns
        // an existing table into a no-op instead of an error.
        db.execSQL("CREATE TABLE " + constraint + "\"MATE_WEB_HISTORY_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"ICON\" TEXT," + // 3: icon
                "\"CREATE_TIME\" INTEGER);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATE_WEB_HISTORY_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WebHistoryEntity entity) {
        // The statement is reused between entities; clearing first makes every null field below
        // end up as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    /**
     * Same slots and order as the DatabaseStatement overload; a column change must be made in
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WebHistoryEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WebHistoryEntity readEntity(Cursor cursor, int offset) {
        WebHistoryEntity entity = new WebHistoryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WebHistoryEntity entity, int offset) {
        // The offset is where this entity's columns begin in the row; with offset 2, _id is column
        // 2 and CREATE_TIME is column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(WebHistoryEntity entity, long rowId) {
        // Copies SQLite's new row id into the entity so that later updates and deletes target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WebHistoryEntity entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebHistoryEntity entity) {
        // Expects a non-null entity; a non-null id tells AbstractDao that the row already exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks entities of this type as changeable after they are loaded.
        return true;
    }

}
