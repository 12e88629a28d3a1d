/*
 * Persists TbVNode entities, five columns keyed by a Long auto-increment _id, through greenDAO's
 * AbstractDao. Writes go through bindValues and, after an insert, updateKeyAfterInsert, which
 * copies the new rowid back into the entity. Reads go through readKey and readEntity. Properties,
 * createTable, both bindValues overloads and readEntity must list the columns in the same order.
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
import unnamed.TbVNode;

/**
 * DAO for table "TB_VNODE": Chosen video node per video and source.
 */
public final class TbVNodeDao extends AbstractDao<TbVNode, Long> {

    /**
     * Table name, also written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TB_VNODE";

    /**
     * Properties of entity TbVNode; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Ordinal n maps to SQL parameter n + 1 and cursor offset + n; VnodeIndex, ordinal 3, is
         * parameter 4 and offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vid = new Property(1, String.class, "vid", false, "VID");
        public final static Property Source = new Property(2, Long.class, "source", false, "SOURCE");
        public final static Property VnodeIndex = new Property(3, Integer.class, "vnodeIndex", false, "VNODE_INDEX");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
    }

    public TbVNodeDao(DaoConfig config) {
        super(config);
    }

    public TbVNodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid; the other four columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TB_VNODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VID\" TEXT," + // 1: vid
                "\"SOURCE\" INTEGER," + // 2: source
                "\"VNODE_INDEX\" INTEGER," + // 3: vnodeIndex
                "\"CREATE_TIME\" INTEGER);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TB_VNODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TbVNode entity) {
        // Statements may be reused between entities, so all parameters are first reset to NULL;
        // fields that are null below are not bound and therefore stay NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(3, source);
        }
        Integer vnodeIndex = entity.getVnodeIndex();
        if (vnodeIndex != null) {
            // vnodeIndex is an Integer widened for bindLong; null leaves the column NULL.
            stmt.bindLong(4, vnodeIndex);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TbVNode entity) {
        // Same field-to-parameter mapping as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(3, source);
        }
        Integer vnodeIndex = entity.getVnodeIndex();
        if (vnodeIndex != null) {
            stmt.bindLong(4, vnodeIndex);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TbVNode readEntity(Cursor cursor, int offset) {
        TbVNode entity = new TbVNode();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TbVNode entity, int offset) {
        // offset marks the first column of this entity; with offset 5, vid is taken from column 6
        // and createTime from column 9. NULL columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVnodeIndex(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TbVNode entity, long rowId) {
        // Stores the rowid from the insert as the entity's id so later updates and deletes find
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TbVNode entity) {
        // Returns null when given no entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TbVNode entity) {
        // Dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
