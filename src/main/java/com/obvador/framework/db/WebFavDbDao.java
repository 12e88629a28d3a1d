/*
 * Maps WebFavEntity objects to and from the WEB_FAV_DB SQLite table for greenDAO, keyed by a Long
 * autoincrement _id with nine nullable text or integer columns. Several places follow one column
 * order: the Properties ordinals, the column list in createTable, the 1-based bind indices in both
 * bindValues overloads and the cursor offsets in both readEntity methods. A column that is added
 * or moved must change in all of them together. AbstractDao calls bindValues to write a row and
 * readKey or readEntity to load one. After an insert it calls updateKeyAfterInsert to copy the new
 * row id back into the entity.
 */
package com.obvador.framework.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.AppUtils;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.ParamsHelper;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import unnamed.WebFavEntity;
import org.greenrobot.greendao.AbstractDao;

public final class WebFavDbDao extends AbstractDao<WebFavEntity, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "WEB_FAV_DB";

    /**
     * Properties of entity WebFavDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the true argument) and maps to the _id
         * column; being a Long it can be null before the entity is first inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupId = new Property(5, String.class, "groupId", false, "GROUP_ID");
        /**
         * CreateTime and Id are the only Long properties and are stored as INTEGER; every other
         * property is a String stored as TEXT.
         */
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Ext = new Property(7, String.class, "ext", false, "EXT");
        public final static Property Exta = new Property(8, String.class, "exta", false, "EXTA");
        public final static Property Extb = new Property(9, String.class, "extb", false, "EXTB");
    }

    public WebFavDbDao(DaoConfig config) {
        super(config);
    }

    public WebFavDbDao(DaoConfig config, DaoSession daoSession) {
        // This overload also hands the DaoSession to AbstractDao; the other passes only the
        // config.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix is shared by the CREATE TABLE and CREATE UNIQUE INDEX text, so with
        // ifNotExists both read IF NOT EXISTS and an existing table or index is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table text goes to the inner AppUtils call and the index text to the outer
        // ParamsHelper call, both with db; AUTOINCREMENT on _id means SQLite never reuses an id
        // after a delete.
        ParamsHelper.appendAndExec(AppUtils.execAndBegin("CREATE TABLE ", constraint, "\"WEB_FAV_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"ICON\" TEXT," + // 3: icon
                "\"GROUP_NAME\" TEXT," + // 4: groupName
                "\"GROUP_ID\" TEXT," + // 5: groupId
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"EXT\" TEXT," + // 7: ext
                "\"EXTA\" TEXT," + // 8: exta
                "\"EXTB\" TEXT);", // 9: extb
                db, "CREATE UNIQUE INDEX "), constraint, "IDX_WEB_FAV_DB__id ON \"WEB_FAV_DB\"" +
                " (\"_id\" ASC);", db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the text is a plain DROP TABLE, which SQLite rejects if the table
        // does not exist.
        ParamsHelper.appendAndExec(new StringBuilder().append("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"WEB_FAV_DB\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WebFavEntity entity) {
        // The statement is reused between entities and null fields are skipped below, so clearing
        // first is what leaves those slots as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound (NULL), and SQLite then assigns a new rowid to the INTEGER
        // PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            // Bind index is the Property ordinal plus one, e.g. Title ordinal 1 goes to slot 2 and
            // Extb ordinal 9 to slot 10.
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

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(6, groupId);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }

        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }

        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(9, exta);
        }

        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(10, extb);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WebFavEntity entity) {
        // Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; the two
        // must stay identical in order and null handling.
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

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(6, groupId);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }

        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }

        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(9, exta);
        }

        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(10, extb);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so _id is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WebFavEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so a NULL stays null in the entity, rather than
        // taking whatever getLong or getString return for NULL.
        WebFavEntity entity = new WebFavEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ext
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // exta
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // extb
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WebFavEntity entity, int offset) {
        // Refills an existing entity in place with the same column order and null handling as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setExt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExta(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtb(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public final Long updateKeyAfterInsert(WebFavEntity entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it equals SQLite's rowid, so an insert returning
        // rowId 42 leaves the entity with id 42 and returns 42 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WebFavEntity entity) {
        // A null entity yields a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebFavEntity entity) {
        // Unlike getKey, entity must be non-null here; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh for this entity type.
        return true;
    }

}
