/*
 * Stores MetaSystemNotice objects in the META_SYSTEM_NOTICE SQLite table for greenDAO's
 * AbstractDao. Writes go from the getters through bindValues into a reused statement with one
 * parameter per column. Reads go from a Cursor row through readEntity into the setters. After an
 * insert, updateKeyAfterInsert puts SQLite's row id back into the entity. Property ordinal n,
 * CREATE TABLE column n, bind index n+1 and cursor column offset+n must always name the same
 * field.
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
import unnamed.MetaSystemNotice;

/**
 * DAO for table "META_SYSTEM_NOTICE": System notice row; isRead 0 unread, 1 read.
 */
public final class MetaSystemNoticeDao extends AbstractDao<MetaSystemNotice, Long> {

    /**
     * createTable and dropTable repeat this name as literals, so all three must change together.
     */
    public static final String TABLENAME = "META_SYSTEM_NOTICE";

    /**
     * Properties of entity MetaSystemNotice; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The only key property: ordinal 0, primary-key flag true, column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * IsRead and CreateTime are boxed and nullable; null round-trips as SQL NULL.
         */
        public final static Property IsRead = new Property(4, Integer.class, "isRead", false, "IS_READ");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MetaSystemNoticeDao(DaoConfig config) {
        super(config);
    }

    public MetaSystemNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table keeps its old columns even if the list below
        // has changed.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" as INTEGER PRIMARY KEY aliases the rowid, and AUTOINCREMENT stops ids of deleted
        // rows from being reused. The other columns carry no NOT NULL, so a notice with every
        // field null can still be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"META_SYSTEM_NOTICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"URL\" TEXT," + // 3: url
                "\"IS_READ\" INTEGER," + // 4: isRead
                "\"CREATE_TIME\" INTEGER);"); // 5: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_SYSTEM_NOTICE\"";
        db.execSQL(sql);
    }

    /**
     * Binds non-null fields at index ordinal+1 and skips null ones, which SQLite then treats as
     * NULL. A notice with a null url is stored with URL NULL, and a null id makes SQLite pick the
     * next id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaSystemNotice entity) {
        // Clearing first matters because the statement is reused; a skipped null field would
        // otherwise carry over the value bound for the previous notice.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(5, isRead);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; both must bind
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaSystemNotice entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(5, isRead);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    /**
     * Returns the key at offset+0, or null for a NULL column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty MetaSystemNotice and delegates filling to the three-argument readEntity.
     */
    @Override
    public MetaSystemNotice readEntity(Cursor cursor, int offset) {
        MetaSystemNotice entity = new MetaSystemNotice();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 to offset+5 into the matching setters. The isNull checks keep a NULL
     * IS_READ or CREATE_TIME as null instead of whatever getInt or getLong would return.
     */
    @Override
    public void readEntity(Cursor cursor, MetaSystemNotice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRead(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * Writes the inserted row's id into the entity and returns it, so the caller's object now has
     * a key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MetaSystemNotice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Tolerates a null entity by returning null.
     */
    @Override
    public Long getKey(MetaSystemNotice entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; false means the notice has never been given an id.
     */
    @Override
    public boolean hasKey(MetaSystemNotice entity) {
        return entity.getId() != null;
    }

    /**
     * Allows greenDAO to reload an existing instance in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
