/*
 * Stores and loads UserGiftEntity rows in the USER_GIFT_DB SQLite table for greenDAO's
 * AbstractDao, which drives every method here. Each row has a generated _id, a text KEY, a GIFT_ID
 * and two Integer fields, RECEIVED and EXIA, kept in INTEGER columns. bindValues turns an entity
 * into statement parameters 1 to 5. readEntity rebuilds it from cursor columns offset to offset +
 * 4. updateKeyAfterInsert writes the generated id back so the object can later be updated or
 * deleted.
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
import unnamed.UserGiftEntity;

/**
 * DAO for table "USER_GIFT_DB": Gift state of the user for a day or week key; received 1 once taken.
 */
public final class UserGiftDbDao extends AbstractDao<UserGiftEntity, Long> {

    /**
     * createTable and dropTable repeat this name in their SQL text, so it must be changed in all
     * three places together.
     */
    public static final String TABLENAME = "USER_GIFT_DB";

    /**
     * Properties of entity UserGiftEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The primary key column is "_id" at ordinal 0; readKey depends on that position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property GiftId = new Property(2, Long.class, "giftId", false, "GIFT_ID");
        /**
         * The Integer value is stored with bindLong, which widens it to long, and is read back
         * with getInt. For example, received 1 is stored as the integer 1 and returns as Integer
         * 1.
         */
        public final static Property Received = new Property(3, Integer.class, "received", false, "RECEIVED");
        public final static Property Exia = new Property(4, Integer.class, "exia", false, "EXIA");
    }

    public UserGiftDbDao(DaoConfig config) {
        super(config);
    }

    public UserGiftDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, repeated setup calls do no harm; when it is false, SQLite
        // rejects the statement if USER_GIFT_DB already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GIFT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"GIFT_ID\" INTEGER," + // 2: giftId
                "\"RECEIVED\" INTEGER," + // 3: received
                "\"EXIA\" INTEGER);"); // 4: exia
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GIFT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserGiftEntity entity) {
        // Bindings are cleared because greenDAO reuses compiled statements between entities. A
        // null field must be written as NULL, not as whatever the previous entity bound there.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving the id unbound on insert lets SQLite AUTOINCREMENT assign a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        Long giftId = entity.getGiftId();
        if (giftId != null) {
            stmt.bindLong(3, giftId);
        }
        Integer received = entity.getReceived();
        if (received != null) {
            // A null received value leaves parameter 4 unbound, so the column holds NULL, not 0.
            stmt.bindLong(4, received);
        }
        Integer exia = entity.getExia();
        if (exia != null) {
            stmt.bindLong(5, exia);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserGiftEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        Long giftId = entity.getGiftId();
        if (giftId != null) {
            stmt.bindLong(3, giftId);
        }
        Integer received = entity.getReceived();
        if (received != null) {
            stmt.bindLong(4, received);
        }
        Integer exia = entity.getExia();
        if (exia != null) {
            stmt.bindLong(5, exia);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, which is offset + 0. The offset is
        // non-zero only when the entity's columns do not start the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserGiftEntity readEntity(Cursor cursor, int offset) {
        UserGiftEntity entity = new UserGiftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserGiftEntity entity, int offset) {
        // The column order here (id, key, giftId, received, exia) must match createTable and
        // Properties. A NULL column becomes a null field instead of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGiftId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setReceived(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExia(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserGiftEntity entity, long rowId) {
        // The entity gets the id SQLite assigned, so a later update() targets the row this insert
        // created.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserGiftEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserGiftEntity entity) {
        // entity must not be null here, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing USER_GIFT_DB rows by their _id.
        return true;
    }

}
