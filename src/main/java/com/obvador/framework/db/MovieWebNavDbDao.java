/*
 * Stores MovieWebNavEntity objects, each with a group, name, URL, sort value and creation time, in
 * the MOVIE_WEB_NAV_DB table for greenDAO's AbstractDao. On insert or update, the base class calls
 * bindValues to turn an entity into statement parameters 1 to 6. On load, it calls readEntity to
 * turn cursor columns offset+0 to offset+5 back into an entity. The Properties ordinals, the
 * CREATE TABLE column list, the bind indices and the cursor offsets all encode the same order, so
 * they must be edited together. An entity saved without an id receives the Long row id that SQLite
 * assigns.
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
import unnamed.MovieWebNavEntity;

/**
 * DAO for table "MOVIE_WEB_NAV_DB": Web navigation written from the remote config (type 6).
 */
public final class MovieWebNavDbDao extends AbstractDao<MovieWebNavEntity, Long> {

    public static final String TABLENAME = "MOVIE_WEB_NAV_DB";

    /**
     * Properties of entity MovieWebNavEntity; the ordinal is the column position.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * GROUP is an SQL keyword, so any raw SQL naming this column must double-quote it, as
         * createTable does.
         */
        public final static Property Group = new Property(1, String.class, "group", false, "GROUP");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * Kept as an Integer: it is bound with bindLong, which widens it to long, and read back
         * with getInt. Every value written through this DAO therefore fits an int.
         */
        public final static Property Sort = new Property(4, Integer.class, "sort", false, "SORT");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MovieWebNavDbDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession; the session is passed straight to the base class.
     */
    public MovieWebNavDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every identifier is double-quoted, which lets the keyword GROUP serve as a column name;
        // unquoted, the statement would not parse.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOVIE_WEB_NAV_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP\" TEXT," + // 1: group
                "\"NAME\" TEXT," + // 2: name
                "\"URL\" TEXT," + // 3: url
                "\"SORT\" INTEGER," + // 4: sort
                "\"CREATE_TIME\" INTEGER);"); // 5: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVIE_WEB_NAV_DB\"";
        db.execSQL(sql);
    }

    /**
     * Each field is bound at its ordinal plus one, e.g. group (1) to parameter 2 and sort (4) to
     * parameter 5. clearBindings runs first so that values from the previously bound entity cannot
     * leak into fields that are null now; skipped fields are then stored as NULL. A null id lets
     * AUTOINCREMENT pick the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MovieWebNavEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(2, group);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to one must
     * be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MovieWebNavEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(2, group);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    /**
     * Reads only the key column at offset+0, so a row can be identified without building the whole
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MovieWebNavEntity readEntity(Cursor cursor, int offset) {
        MovieWebNavEntity entity = new MovieWebNavEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Each column is offset by the same amount, so the entity can be read from a cursor whose
     * columns start later in the row. A NULL sort becomes null, not 0.
     */
    @Override
    public void readEntity(Cursor cursor, MovieWebNavEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * For this INTEGER PRIMARY KEY column the row id equals _id, so the entity is left holding its
     * new key and later updates can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MovieWebNavEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity not yet inserted, since its id is
     * still null.
     */
    @Override
    public Long getKey(MovieWebNavEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MovieWebNavEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks the entity as writable, so the base class may set the new id on it
     * after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
