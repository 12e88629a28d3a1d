/*
 * Maps MovieSiteGroupEntity objects to rows of the MOVIE_SITE_GROUP_DB SQLite table for greenDAO's
 * AbstractDao. Each row holds a group name, a name, a site id and a sort value. bindValues moves
 * getter values into statement parameters, and readEntity moves cursor columns into setters.
 * updateKeyAfterInsert records the id SQLite assigns. Ordinal n, table column n, bind index n+1
 * and cursor column offset+n always refer to the same field.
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
import unnamed.MovieSiteGroupEntity;

/**
 * DAO for table "MOVIE_SITE_GROUP_DB": Membership of a site in a user site group.
 */
public final class MovieSIteGroupDbDao extends AbstractDao<MovieSiteGroupEntity, Long> {

    /**
     * createTable and dropTable spell this name out again, so a rename touches three places.
     */
    public static final String TABLENAME = "MOVIE_SITE_GROUP_DB";

    /**
     * Properties of entity MovieSiteGroupEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The primary key, ordinal 0, column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * SiteId is a nullable Long and Sort a nullable Integer, so a row can exist without
         * either.
         */
        public final static Property SiteId = new Property(3, Long.class, "siteId", false, "SITE_ID");
        public final static Property Sort = new Property(4, Integer.class, "sort", false, "SORT");
    }

    public MovieSIteGroupDbDao(DaoConfig config) {
        super(config);
    }

    public MovieSIteGroupDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table already present is kept unchanged.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases the rowid, and AUTOINCREMENT keeps ids of deleted rows
        // from coming back. There are no NOT NULL or UNIQUE constraints, so the table accepts
        // duplicate or empty group rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MOVIE_SITE_GROUP_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"NAME\" TEXT," + // 2: name
                "\"SITE_ID\" INTEGER," + // 3: siteId
                "\"SORT\" INTEGER);"); // 4: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVIE_SITE_GROUP_DB\"";
        db.execSQL(sql);
    }

    /**
     * Binds each non-null field at ordinal+1. Null fields stay unbound and are stored as NULL, and
     * a null id lets SQLite assign one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MovieSiteGroupEntity entity) {
        // Required because the statement is reused: a null sort would otherwise keep the previous
        // row's bound value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(4, siteId);
        }
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
    }

    /**
     * Platform SQLiteStatement copy of the binding above; keep both the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MovieSiteGroupEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(4, siteId);
        }
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
    }

    /**
     * Key from offset+0, or null if that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * New empty MovieSiteGroupEntity, filled by the three-argument readEntity.
     */
    @Override
    public MovieSiteGroupEntity readEntity(Cursor cursor, int offset) {
        MovieSiteGroupEntity entity = new MovieSiteGroupEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 to offset+4; each isNull check keeps NULL as null instead of a
     * default value.
     */
    @Override
    public void readEntity(Cursor cursor, MovieSiteGroupEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSiteId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    /**
     * Stores the inserted row's id in the entity and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(MovieSiteGroupEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null entity gives null.
     */
    @Override
    public Long getKey(MovieSiteGroupEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null; a null id reads as not yet stored.
     */
    @Override
    public boolean hasKey(MovieSiteGroupEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Permits in-place reloads of an existing instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
