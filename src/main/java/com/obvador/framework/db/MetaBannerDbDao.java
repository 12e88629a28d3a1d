/*
 * Maps MetaBannerEntity objects to and from the META_BANNER_DB SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates, queries and deletes. The
 * property ordinals, the CREATE TABLE column order, the bind slots (ordinal plus one) and the
 * cursor columns (offset plus ordinal) describe one layout and must change together. All columns
 * accept NULL, and a null field round-trips as null. A null id on insert lets SQLite assign the
 * key, which updateKeyAfterInsert then stores in the entity.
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
import unnamed.MetaBannerEntity;

/**
 * DAO for table "META_BANNER_DB": Banner from the remote config (type 2).
 */
public final class MetaBannerDbDao extends AbstractDao<MetaBannerEntity, Long> {

    public static final String TABLENAME = "META_BANNER_DB";

    /**
     * Properties of entity MetaBannerEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property, stored in "_id"; BannerId is an ordinary TEXT
         * column with no key or uniqueness constraint in this table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BannerId = new Property(1, String.class, "bannerId", false, "BANNER_ID");
        /**
         * Type is an Integer, written through bindLong and read back with getInt.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MetaBannerDbDao(DaoConfig config) {
        super(config);
    }

    public MetaBannerDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; with ifNotExists true,
        // an existing table makes this a no-op instead of an error.
        db.execSQL("CREATE TABLE " + constraint + "\"META_BANNER_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANNER_ID\" TEXT," + // 1: bannerId
                "\"TYPE\" INTEGER," + // 2: type
                "\"DATA\" TEXT," + // 3: data
                "\"TITLE\" TEXT," + // 4: title
                "\"COVER\" TEXT," + // 5: cover
                "\"CREATE_TIME\" INTEGER);"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_BANNER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaBannerEntity entity) {
        // The statement is reused; without clearing, a null field here would keep the previous
        // entity's bound value instead of being stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based: Id at 1, BannerId at 2 and so on up to CreateTime at 7.
            stmt.bindLong(1, id);
        }
        String bannerId = entity.getBannerId();
        if (bannerId != null) {
            stmt.bindString(2, bannerId);
        }
        Integer type = entity.getType();
        if (type != null) {
            // The boxed Integer is unboxed and widened to long for SQLite's integer binding.
            stmt.bindLong(3, type);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    /**
     * Identical mapping for a raw SQLiteStatement; it must bind the same slots as the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaBannerEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bannerId = entity.getBannerId();
        if (bannerId != null) {
            stmt.bindString(2, bannerId);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MetaBannerEntity readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and delegates the column reads to the three-argument overload.
        MetaBannerEntity entity = new MetaBannerEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MetaBannerEntity entity, int offset) {
        // The offset is where this entity's columns begin; with offset 5, _id is read from column
        // 5 and CREATE_TIME from column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The isNull check keeps a NULL type as null instead of turning it into a number through
        // getInt.
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MetaBannerEntity entity, long rowId) {
        // Writes SQLite's new row id into the entity so that later updates and deletes match the
        // stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MetaBannerEntity entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MetaBannerEntity entity) {
        // The entity must not be null; a present id tells AbstractDao that the row already exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that entities of this type may be changed after they are loaded.
        return true;
    }

}
