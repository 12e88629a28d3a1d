/*
 * Maps DownloadVideo objects to rows of one SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's column position, and createTable and dropTable manage the schema.
 * The two bindValues overloads write an entity into statement parameters at position plus one, and
 * the readEntity overloads copy a cursor row back at offset plus position. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, so later updates and deletes find the
 * row by its _id key. The schema, the Properties ordinals, the binding order and the reading order
 * must change together.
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
import unnamed.DownloadVideo;

/**
 * DAO for table "DOWNLOAD_VIDEO": Download list rows; status -1 waiting, 0 running, 2 done, 3 failed, 4 paused.
 */
public final class DownloadVideoDao extends AbstractDao<DownloadVideo, Long> {

    /**
     * createTable and dropTable spell the table name out literally rather than using this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "DOWNLOAD_VIDEO";

    /**
     * Properties of entity DownloadVideo; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true), and its column
         * is _id; every other property passes false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared Integer.class, though the column is INTEGER NOT NULL and bindValues always
         * binds it.
         */
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property VideoId = new Property(3, String.class, "videoId", false, "VIDEO_ID");
        public final static Property CoverUrl = new Property(4, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Source = new Property(5, Long.class, "source", false, "SOURCE");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(7, String.class, "summary", false, "SUMMARY");
        /**
         * INDEX is an SQL keyword; the double quotes in createTable let it serve as a column name.
         */
        public final static Property Index = new Property(8, Integer.class, "index", false, "INDEX");
        public final static Property IndexName = new Property(9, String.class, "indexName", false, "INDEX_NAME");
        public final static Property Duration = new Property(10, Long.class, "duration", false, "DURATION");
        public final static Property Total = new Property(11, Long.class, "total", false, "TOTAL");
        public final static Property DownloadUrl = new Property(12, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property Url = new Property(13, String.class, "url", false, "URL");
        public final static Property Status = new Property(14, Integer.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(15, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Ext = new Property(16, String.class, "ext", false, "EXT");
        public final static Property Exta = new Property(17, String.class, "exta", false, "EXTA");
        public final static Property Extb = new Property(18, String.class, "extb", false, "EXTB");
    }

    /**
     * Takes no DaoSession; the second constructor also hands one to AbstractDao.
     */
    public DownloadVideoDao(DaoConfig config) {
        super(config);
    }

    public DownloadVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds when the table already exists; with false,
        // SQLite rejects it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here matches the Properties ordinals and the offsets in readEntity.
        // Only type, index and status are NOT NULL. _id uses AUTOINCREMENT, so row ids are never
        // reused after deletion.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"KEY\" TEXT," + // 2: key
                "\"VIDEO_ID\" TEXT," + // 3: videoId
                "\"COVER_URL\" TEXT," + // 4: coverUrl
                "\"SOURCE\" INTEGER," + // 5: source
                "\"TITLE\" TEXT," + // 6: title
                "\"SUMMARY\" TEXT," + // 7: summary
                "\"INDEX\" INTEGER NOT NULL," + // 8: index
                "\"INDEX_NAME\" TEXT," + // 9: indexName
                "\"DURATION\" INTEGER," + // 10: duration
                "\"TOTAL\" INTEGER," + // 11: total
                "\"DOWNLOAD_URL\" TEXT," + // 12: downloadUrl
                "\"URL\" TEXT," + // 13: url
                "\"STATUS\" INTEGER NOT NULL," + // 14: status
                "\"CREATE_TIME\" INTEGER," + // 15: createTime
                "\"EXT\" TEXT," + // 16: ext
                "\"EXTA\" TEXT," + // 17: exta
                "\"EXTB\" TEXT);"); // 18: extb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose parameter n corresponds to ordinal n-1. For
     * example, title (ordinal 6) goes to parameter 7 and indexName (ordinal 9) goes to parameter
     * 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadVideo entity) {
        // Statements can be reused, so this drops every earlier binding. A null field then leaves
        // its parameter unbound, which SQLite treats as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id for the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL TYPE column; index and status below
        // follow the same rule.
        stmt.bindLong(2, entity.getType());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(6, source);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
        stmt.bindLong(9, entity.getIndex());
        String indexName = entity.getIndexName();
        if (indexName != null) {
            stmt.bindString(10, indexName);
        }
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }
        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(12, total);
        }
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(13, downloadUrl);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
        stmt.bindLong(15, entity.getStatus());
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(16, createTime);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(17, ext);
        }
        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(18, exta);
        }
        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(19, extb);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement.
     * The two bodies must stay identical in order and indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadVideo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(6, source);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
        stmt.bindLong(9, entity.getIndex());
        String indexName = entity.getIndexName();
        if (indexName != null) {
            stmt.bindString(10, indexName);
        }
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(11, duration);
        }
        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(12, total);
        }
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(13, downloadUrl);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
        stmt.bindLong(15, entity.getStatus());
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(16, createTime);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(17, ext);
        }
        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(18, exta);
        }
        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(19, extb);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadVideo readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity with the no-argument constructor and fills it through the
        // three-argument overload.
        DownloadVideo entity = new DownloadVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadVideo entity, int offset) {
        // Nullable columns are tested with isNull first because Cursor leaves the result of
        // getLong or getString on NULL implementation-defined. This way a NULL always comes back
        // as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // TYPE is NOT NULL, so it is read without an isNull check; INDEX and STATUS at offsets 8
        // and 14 are read the same way.
        entity.setType(cursor.getInt(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIndex(cursor.getInt(offset + 8));
        entity.setIndexName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDuration(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTotal(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDownloadUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setExt(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExta(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtb(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadVideo entity, long rowId) {
        // rowId is the value SQLite assigned to _id. Writing it back lets a later update or delete
        // of this object address the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadVideo entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadVideo entity) {
        // Unlike getKey, this dereferences entity, so entity must be non-null. It returns false
        // when the id is null, as before an insert with an unset id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true: AbstractDao is told this entity type can be updated.
        return true;
    }

}
