/*
 * Stores MovieSite objects in the MOVIE_SITE_DB SQLite table for greenDAO's AbstractDao. Writes
 * pass from the getters through bindValues into statement parameters. Reads pass from a Cursor row
 * through readEntity into the setters. After an insert, updateKeyAfterInsert copies the new id
 * into the entity. The boolean top is the one field stored with a conversion: it is kept as a NOT
 * NULL integer, 1 or 0. Ordinal n, CREATE TABLE column n, bind index n+1 and cursor column
 * offset+n must stay aligned.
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
import unnamed.MovieSite;

/**
 * DAO for table "MOVIE_SITE_DB": Movie site: the remote site list item (id = source id, name, top) and the user site row (siteId, quality, group).
 */
public final class MovieSiteDbDao extends AbstractDao<MovieSite, Long> {

    /**
     * Also written out literally in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "MOVIE_SITE_DB";

    /**
     * Properties of entity MovieSite; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, column "_id"; SiteId at ordinal 1 is a separate, ordinary
         * nullable column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SiteId = new Property(1, Long.class, "siteId", false, "SITE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Top is a Boolean property stored in an INTEGER NOT NULL column.
         */
        public final static Property Top = new Property(3, Boolean.class, "top", false, "TOP");
        public final static Property Quality = new Property(4, Integer.class, "quality", false, "QUALITY");
        /**
         * The column name "GROUP" is an SQL keyword, so it only works because every statement
         * quotes it.
         */
        public final static Property Group = new Property(5, String.class, "group", false, "GROUP");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MovieSiteDbDao(DaoConfig config) {
        super(config);
    }

    public MovieSiteDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table keeps its old definition.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Double quotes let "GROUP" be used as a column despite being a reserved word. "_id"
        // aliases the rowid, and AUTOINCREMENT prevents reuse of deleted ids. TOP is the only NOT
        // NULL column, which is why it is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MOVIE_SITE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SITE_ID\" INTEGER," + // 1: siteId
                "\"NAME\" TEXT," + // 2: name
                "\"TOP\" INTEGER NOT NULL," + // 3: top
                "\"QUALITY\" INTEGER," + // 4: quality
                "\"GROUP\" TEXT," + // 5: group
                "\"CREATE_TIME\" INTEGER);"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // execSQL throws when ifExists is false and the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVIE_SITE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Binds non-null fields at ordinal+1 and leaves the rest unbound, which SQLite stores as NULL.
     * Top is always bound, as 1 for true and 0 for false, so the NOT NULL constraint holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MovieSite entity) {
        // Clearing is needed since the statement is reused; otherwise a null group would keep the
        // previous site's group.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(2, siteId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Booleans become 1L or 0L; for example, a site with top true is stored as TOP 1.
        stmt.bindLong(4, entity.getTop() ? 1L: 0L);
        Integer quality = entity.getQuality();
        if (quality != null) {
            stmt.bindLong(5, quality);
        }
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(6, group);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; both overloads must agree on indexes and on
     * the 1/0 encoding.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MovieSite entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindLong(2, siteId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTop() ? 1L: 0L);
        Integer quality = entity.getQuality();
        if (quality != null) {
            stmt.bindLong(5, quality);
        }
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(6, group);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    /**
     * Key from offset+0, null when NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a blank MovieSite and fills it through the three-argument readEntity.
     */
    @Override
    public MovieSite readEntity(Cursor cursor, int offset) {
        MovieSite entity = new MovieSite();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 to offset+6. The nullable columns are checked with isNull, and TOP is
     * decoded from its integer.
     */
    @Override
    public void readEntity(Cursor cursor, MovieSite entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero value reads as true: a stored 1 gives true and 0 gives false. There is no
        // NULL check because the column is NOT NULL.
        entity.setTop(cursor.getShort(offset + 3) != 0);
        entity.setQuality(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGroup(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * Gives the entity the id SQLite assigned and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(MovieSite entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity.
     */
    @Override
    public Long getKey(MovieSite entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null; false means the site row has not been inserted.
     */
    @Override
    public boolean hasKey(MovieSite entity) {
        return entity.getId() != null;
    }

    /**
     * true lets greenDAO refresh an existing MovieSite in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
