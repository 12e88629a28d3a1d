/*
 * Maps HistoryVideoDb entities to and from the HISTORY_VIDEO_DB SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads or deletes rows. One
 * column order must agree everywhere: the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indices (ordinal plus one) and the cursor reads (offset plus ordinal). createTable
 * and dropTable are static, so they need only a Database, not a DAO instance. The _id column is
 * the only key; a null id lets SQLite assign one on insert, and that row id is then written back
 * into the entity.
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
import unnamed.HistoryVideoDb;

/**
 * DAO for table "HISTORY_VIDEO_DB": Watch history row, one per source + video id.
 */
public final class HistoryVideoDbDao extends AbstractDao<HistoryVideoDb, Long> {

    /**
     * The same name is spelled out literally in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "HISTORY_VIDEO_DB";

    /**
     * Properties of entity HistoryVideoDb; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag (the fourth argument) is true, and it
         * maps to the "_id" column rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property VideoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Source = new Property(3, Long.class, "source", false, "SOURCE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(5, String.class, "summary", false, "SUMMARY");
        public final static Property CoverUrl = new Property(6, String.class, "coverUrl", false, "COVER_URL");
        /**
         * Declared as Integer, but the INDEX column is INTEGER NOT NULL, and both bindValues and
         * readEntity handle it without any null check.
         */
        public final static Property Index = new Property(7, Integer.class, "index", false, "INDEX");
        public final static Property IndexName = new Property(8, String.class, "indexName", false, "INDEX_NAME");
        public final static Property TotalIndexName = new Property(9, String.class, "totalIndexName", false, "TOTAL_INDEX_NAME");
        public final static Property Duration = new Property(10, Long.class, "duration", false, "DURATION");
        public final static Property Total = new Property(11, Long.class, "total", false, "TOTAL");
        public final static Property CreateTime = new Property(12, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Ext = new Property(13, String.class, "ext", false, "EXT");
        public final static Property Exta = new Property(14, String.class, "exta", false, "EXTA");
        public final static Property Extb = new Property(15, String.class, "extb", false, "EXTB");
    }

    public HistoryVideoDbDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is handed to AbstractDao; this class keeps no reference to it itself.
     */
    public HistoryVideoDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, SQLite reports an error if the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, which lets SQL keywords such as INDEX and KEY serve
        // as column names; AUTOINCREMENT makes SQLite never reuse the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_VIDEO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"SOURCE\" INTEGER," + // 3: source
                "\"TITLE\" TEXT," + // 4: title
                "\"SUMMARY\" TEXT," + // 5: summary
                "\"COVER_URL\" TEXT," + // 6: coverUrl
                "\"INDEX\" INTEGER NOT NULL," + // 7: index
                "\"INDEX_NAME\" TEXT," + // 8: indexName
                "\"TOTAL_INDEX_NAME\" TEXT," + // 9: totalIndexName
                "\"DURATION\" INTEGER," + // 10: duration
                "\"TOTAL\" INTEGER," + // 11: total
                "\"CREATE_TIME\" INTEGER," + // 12: createTime
                "\"EXT\" TEXT," + // 13: ext
                "\"EXTA\" TEXT," + // 14: exta
                "\"EXTB\" TEXT);"); // 15: extb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_VIDEO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryVideoDb entity) {
        // Statements are reused across entities, so old values must be cleared first; a null field
        // is simply not bound and stays NULL, and without this call it would keep the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, so each property binds at its ordinal plus one: Id (ordinal
            // 0) at slot 1, through Extb (ordinal 15) at slot 16.
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(4, source);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(7, coverUrl);
        }
        // Bound unconditionally because the column is NOT NULL, unlike every other field here,
        // which is skipped when null.
        stmt.bindLong(8, entity.getIndex());
        String indexName = entity.getIndexName();
        if (indexName != null) {
            stmt.bindString(9, indexName);
        }
        String totalIndexName = entity.getTotalIndexName();
        if (totalIndexName != null) {
            stmt.bindString(10, totalIndexName);
        }
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }
        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(12, total);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(13, createTime);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(14, ext);
        }
        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(15, exta);
        }
        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(16, extb);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the same
     * slots in the same order, or rows would differ depending on which statement type AbstractDao
     * uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryVideoDb entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(4, source);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(7, coverUrl);
        }
        stmt.bindLong(8, entity.getIndex());
        String indexName = entity.getIndexName();
        if (indexName != null) {
            stmt.bindString(9, indexName);
        }
        String totalIndexName = entity.getTotalIndexName();
        if (totalIndexName != null) {
            stmt.bindString(10, totalIndexName);
        }
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }
        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(12, total);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(13, createTime);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(14, ext);
        }
        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(15, exta);
        }
        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(16, extb);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL; otherwise the key sits at the first column of this
        // entity's block, offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryVideoDb readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity and fills it through the three-argument overload, so the column
        // mapping lives in one place only.
        HistoryVideoDb entity = new HistoryVideoDb();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryVideoDb entity, int offset) {
        // The offset marks where this entity's columns start in the row; with offset 3, _id is
        // read from column 3, KEY from 4 and EXTB from 18.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read without an isNull check because the column is NOT NULL.
        entity.setIndex(cursor.getInt(offset + 7));
        entity.setIndexName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTotalIndexName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDuration(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTotal(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setExt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExta(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtb(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryVideoDb entity, long rowId) {
        // After an insert, SQLite's row id becomes the entity's id, so a later update or delete
        // through this DAO finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryVideoDb entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryVideoDb entity) {
        // The entity must not be null here; AbstractDao uses a present id to tell a stored row
        // from a new one when it chooses between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type have setters and may be
        // changed after they are loaded.
        return true;
    }

}
