/*
 * Stores GiftConfigEntity objects in an SQLite table through greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based parameters in both bindValues
 * overloads and the cursor offsets in readEntity all describe the same nine columns, so they must
 * be edited together. Inserts leave _id to SQLite when the entity has none, and
 * updateKeyAfterInsert copies the assigned id back.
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
import unnamed.GiftConfigEntity;

/**
 * DAO for table "GIFT_CONFIG_DB": Gift configuration rows, filled from the asset week_gift.json; giftTimeType 1 weekly, 3 daily.
 */
public final class GiftConfigDbDao extends AbstractDao<GiftConfigEntity, Long> {

    /**
     * createTable and dropTable write the table name out themselves instead of using this
     * constant.
     */
    public static final String TABLENAME = "GIFT_CONFIG_DB";

    /**
     * Properties of entity GiftConfigEntity; the ordinal is the column position.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * VERSION is the only NOT NULL column besides the key, so it is bound and read without a
         * null check.
         */
        public final static Property Version = new Property(1, Integer.class, "version", false, "VERSION");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * The four type fields are Integer properties held in INTEGER columns; they are bound with
         * bindLong and read back with getInt.
         */
        public final static Property GiftTimeType = new Property(3, Integer.class, "giftTimeType", false, "GIFT_TIME_TYPE");
        public final static Property GiftType = new Property(4, Integer.class, "giftType", false, "GIFT_TYPE");
        public final static Property GetType = new Property(5, Integer.class, "getType", false, "GET_TYPE");
        public final static Property UnitType = new Property(6, Integer.class, "unitType", false, "UNIT_TYPE");
        public final static Property Gift = new Property(7, Long.class, "gift", false, "GIFT");
        public final static Property Ext = new Property(8, String.class, "ext", false, "EXT");
    }

    public GiftConfigDbDao(DaoConfig config) {
        super(config);
    }

    public GiftConfigDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS makes repeated calls succeed once the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared AUTOINCREMENT, so SQLite never hands out a row id that a deleted row
        // once had.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_CONFIG_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VERSION\" INTEGER NOT NULL," + // 1: version
                "\"TITLE\" TEXT," + // 2: title
                "\"GIFT_TIME_TYPE\" INTEGER," + // 3: giftTimeType
                "\"GIFT_TYPE\" INTEGER," + // 4: giftType
                "\"GET_TYPE\" INTEGER," + // 5: getType
                "\"UNIT_TYPE\" INTEGER," + // 6: unitType
                "\"GIFT\" INTEGER," + // 7: gift
                "\"EXT\" TEXT);"); // 8: ext
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_CONFIG_DB\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n receives the property with ordinal n-1. For example, giftTimeType (ordinal 3)
     * goes to parameter 4 and ext (ordinal 8) goes to parameter 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftConfigEntity entity) {
        // Clears values left from a previous use of the statement, so each null field below stays
        // unbound and is written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersion());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        Integer giftTimeType = entity.getGiftTimeType();
        if (giftTimeType != null) {
            // The Integer is unboxed and widened to long; SQLite stores it as INTEGER either way.
            stmt.bindLong(4, giftTimeType);
        }
        Integer giftType = entity.getGiftType();
        if (giftType != null) {
            stmt.bindLong(5, giftType);
        }
        Integer getType = entity.getGetType();
        if (getType != null) {
            stmt.bindLong(6, getType);
        }
        Integer unitType = entity.getUnitType();
        if (unitType != null) {
            stmt.bindLong(7, unitType);
        }
        Long gift = entity.getGift();
        if (gift != null) {
            stmt.bindLong(8, gift);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(9, ext);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for SQLiteStatement; both must bind the same values
     * at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftConfigEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersion());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        Integer giftTimeType = entity.getGiftTimeType();
        if (giftTimeType != null) {
            stmt.bindLong(4, giftTimeType);
        }
        Integer giftType = entity.getGiftType();
        if (giftType != null) {
            stmt.bindLong(5, giftType);
        }
        Integer getType = entity.getGetType();
        if (getType != null) {
            stmt.bindLong(6, getType);
        }
        Integer unitType = entity.getUnitType();
        if (unitType != null) {
            stmt.bindLong(7, unitType);
        }
        Long gift = entity.getGift();
        if (gift != null) {
            stmt.bindLong(8, gift);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(9, ext);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the column at offset; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GiftConfigEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the overload below fill every field.
        GiftConfigEntity entity = new GiftConfigEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GiftConfigEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Uses getInt without isNull, relying on the NOT NULL VERSION column.
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // isNull is checked first so that a NULL column becomes a null Integer instead of whatever
        // getInt returns for NULL.
        entity.setGiftTimeType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGiftType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGetType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUnitType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGift(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setExt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(GiftConfigEntity entity, long rowId) {
        // Stores the id SQLite assigned so the entity can be updated or deleted by key afterwards.
        // For example, the twelfth insert into a fresh table with no deletions gets 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GiftConfigEntity entity) {
        if (entity != null) {
            // Returns null both for a null entity and for an entity whose id was never set.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GiftConfigEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
