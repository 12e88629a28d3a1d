/*
 * Maps MovieTagEntity objects to rows of the MOVIE_TAG_DB table through greenDAO's AbstractDao,
 * which calls the hooks here whenever it inserts, updates or loads an entity. Writing goes through
 * bindValues, which copies the four fields into statement parameters 1 to 4. Reading goes through
 * readEntity, which copies cursor columns offset+0 to offset+3 back through the setters. Both
 * depend on one column order, also fixed by the Properties ordinals and the CREATE TABLE
 * statement, so a new column must take the same position in all of them. After an insert, the row
 * id SQLite assigns is written back into the entity.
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
import unnamed.MovieTagEntity;

/**
 * DAO for table "MOVIE_TAG_DB": Movie tag with its stored JSON.
 */
public final class MovieTagDbDao extends AbstractDao<MovieTagEntity, Long> {

    /**
     * The name is repeated as a literal in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "MOVIE_TAG_DB";

    /**
     * Properties of entity MovieTagEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The primary-key flag is true only here, and this is the "_id" column that readKey reads
         * at offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Json = new Property(2, String.class, "json", false, "JSON");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MovieTagDbDao(DaoConfig config) {
        super(config);
    }

    /**
     * Hands the session to the base class for DAOs created inside a DaoSession; the one-argument
     * constructor omits it.
     */
    public MovieTagDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists, so callers that
        // may run more than once pass true.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOVIE_TAG_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"JSON\" TEXT," + // 2: json
                "\"CREATE_TIME\" INTEGER);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVIE_TAG_DB\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so a field with ordinal n is bound at n+1: name, ordinal
     * 1, goes to parameter 2. clearBindings must come first because the statement is reused;
     * without it, a null field would keep the previous entity's value instead of being written as
     * NULL. A null id leaves parameter 1 NULL, so the AUTOINCREMENT key column gets a fresh id
     * from SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MovieTagEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    /**
     * This binds exactly like the DatabaseStatement overload, but on Android's SQLiteStatement, so
     * the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MovieTagEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MovieTagEntity readEntity(Cursor cursor, int offset) {
        MovieTagEntity entity = new MovieTagEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Columns are read relative to offset, so a row whose entity columns start at column 2 is read
     * from columns 2 to 5. Each SQL NULL becomes a null field rather than 0 or an empty string.
     */
    @Override
    public void readEntity(Cursor cursor, MovieTagEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * On an INTEGER PRIMARY KEY table the SQLite row id is the _id value, so storing it gives the
     * entity the key of its new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MovieTagEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MovieTagEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, there is no null check here, so a null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(MovieTagEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
