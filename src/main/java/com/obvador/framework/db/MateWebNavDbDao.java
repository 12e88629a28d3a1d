/*
 * Maps WebNavEntity objects to and from the MATE_WEB_NAV_DB SQLite table for greenDAO's
 * AbstractDao, which invokes these methods when it writes or loads rows. Column order is shared by
 * the Properties ordinals, the CREATE TABLE list, the 1-based bind slots and the cursor offsets,
 * and changing one means changing all of them. Every column is nullable, so a null field is stored
 * as NULL and read back as null. A null id lets SQLite pick one on insert, and that id is then
 * written into the entity.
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
import unnamed.WebNavEntity;

/**
 * DAO for table "MATE_WEB_NAV_DB": Web navigation entry (remote list or the asset web_nav.json).
 */
public final class MateWebNavDbDao extends AbstractDao<WebNavEntity, Long> {

    public static final String TABLENAME = "MATE_WEB_NAV_DB";

    /**
     * Properties of entity WebNavEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The only key property, marked by the true fourth argument and stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Sort is an Integer; it is written with bindLong (widened to long) and read back with
         * getInt.
         */
        public final static Property Sort = new Property(5, Integer.class, "sort", false, "SORT");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MateWebNavDbDao(DaoConfig config) {
        super(config);
    }

    public MateWebNavDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The double-quoted identifiers and AUTOINCREMENT behave as in the other tables: ids of
        // deleted rows are never handed out again, and ifNotExists true makes an existing table a
        // no-op.
        db.execSQL("CREATE TABLE " + constraint + "\"MATE_WEB_NAV_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT," + // 2: url
                "\"ICON\" TEXT," + // 3: icon
                "\"GROUP_NAME\" TEXT," + // 4: groupName
                "\"SORT\" INTEGER," + // 5: sort
                "\"CREATE_TIME\" INTEGER);"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATE_WEB_NAV_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WebNavEntity entity) {
        // Clearing matters because the statement is reused, so an unbound null field would
        // otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Slot numbers are the property ordinals plus one: Id goes to 1 and CreateTime
            // (ordinal 6) to 7.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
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
        Integer sort = entity.getSort();
        if (sort != null) {
            // The Integer is unboxed and widened to long for SQLite's integer binding.
            stmt.bindLong(6, sort);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    /**
     * Must match the DatabaseStatement overload slot for slot, since AbstractDao may use either
     * statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WebNavEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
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
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(6, sort);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null when _id is NULL; otherwise the value at the start of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WebNavEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity and fills it through the three-argument readEntity, so the mapping
        // exists only once.
        WebNavEntity entity = new WebNavEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WebNavEntity entity, int offset) {
        // With offset 4, _id is read from column 4, SORT from 9 and CREATE_TIME from 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The isNull check keeps a NULL sort as null instead of letting getInt turn it into a
        // number.
        entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(WebNavEntity entity, long rowId) {
        // SQLite's row id is copied into the entity so that later updates hit the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WebNavEntity entity) {
        // A null entity returns a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebNavEntity entity) {
        // The entity must be non-null; a present id tells AbstractDao that the row is already
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as changeable after loading.
        return true;
    }

}
