/*
 * Maps MetaMessage objects to rows of the META_MESSAGE SQLite table for greenDAO's AbstractDao,
 * which calls these hooks during its insert, update, load and query work. On writes, values flow
 * from the entity getters through bindValues into a reused statement. On reads, values flow from a
 * Cursor row through readEntity into the setters, and updateKeyAfterInsert copies the new row id
 * back into the entity. Property ordinals, CREATE TABLE column order, bind indexes and cursor
 * offsets all follow one sequence: ordinal n is bind index n+1 and cursor column offset+n.
 * createTable has to have run on a database before any other call reaches the table.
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
import unnamed.MetaMessage;

/**
 * DAO for table "META_MESSAGE": User message / feedback row; isRead 0 unread, 1 read.
 */
public final class MetaMessageDao extends AbstractDao<MetaMessage, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "META_MESSAGE";

    /**
     * Properties of entity MetaMessage; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, mapped to "_id", bound at index 1 and read at
         * offset+0. Changing any ordinal here needs the same change in createTable, both
         * bindValues overloads and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
        public final static Property SessionId = new Property(3, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Body = new Property(4, String.class, "body", false, "BODY");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        /**
         * ContentType, IsRead and CreateTime use boxed types, so each can be null; a null is
         * written as SQL NULL and read back as null.
         */
        public final static Property ContentType = new Property(6, Integer.class, "contentType", false, "CONTENT_TYPE");
        public final static Property IsRead = new Property(7, Integer.class, "isRead", false, "IS_READ");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MetaMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Form used when the DAO belongs to a DaoSession, which passes itself in.
     */
    public MetaMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, so editing the column list
        // below does not alter tables already on disk.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, so SQL keywords can also serve as names. "_id" is
        // INTEGER PRIMARY KEY and so is the SQLite rowid, and AUTOINCREMENT keeps new ids above
        // any id ever used, so ids of deleted rows are not handed out again. No other column is
        // NOT NULL, so all of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"PID\" TEXT," + // 2: pid
                "\"SESSION_ID\" TEXT," + // 3: sessionId
                "\"BODY\" TEXT," + // 4: body
                "\"AUTHOR\" TEXT," + // 5: author
                "\"CONTENT_TYPE\" INTEGER," + // 6: contentType
                "\"IS_READ\" INTEGER," + // 7: isRead
                "\"CREATE_TIME\" INTEGER);"); // 8: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, execSQL throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with 1-based bind indexes one above the
     * Property ordinal. Only non-null fields are bound; an unbound parameter is NULL in SQLite, so
     * a null body is stored as NULL, and a null id lets SQLite assign a new one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMessage entity) {
        // Statements are reused from one entity to the next; without clearing, a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(4, sessionId);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
        Integer contentType = entity.getContentType();
        if (contentType != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(7, contentType);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(8, isRead);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement type; a column change has to be made in both
     * overloads, or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMessage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(4, sessionId);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(7, contentType);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(8, isRead);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
    }

    /**
     * Reads only the primary key at offset+0, giving null when the column is NULL; the offset lets
     * the row start partway through a wider cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh MetaMessage and fills it through the three-argument readEntity, so the column
     * mapping exists only once.
     */
    @Override
    public MetaMessage readEntity(Cursor cursor, int offset) {
        MetaMessage entity = new MetaMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Copies one cursor row into an existing entity, column offset+n into property n. Each column
     * is tested with isNull first because getInt, getLong and getString on a NULL value cannot be
     * relied on to yield null, so a NULL IS_READ could otherwise reach the entity as 0.
     */
    @Override
    public void readEntity(Cursor cursor, MetaMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsRead(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    /**
     * Gets the row id of the inserted row; since "_id" aliases the rowid, it is the entity's key.
     * For example, inserting with a null id into an empty table gives rowId 1, and getId() then
     * returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(MetaMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields null rather than throwing.
     */
    @Override
    public Long getKey(MetaMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so it must not be null; a new object whose id is still null reports
     * false, which greenDAO's save treats as an insert rather than an update.
     */
    @Override
    public boolean hasKey(MetaMessage entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO refresh an existing instance in place through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
