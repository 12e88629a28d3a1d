/*
 * Maps DownloadVideoTask objects to rows of a 26-column SQLite table through greenDAO's
 * AbstractDao, which calls the bind and read methods here during inserts, updates and queries. One
 * column order is shared by every part of the class: each Properties ordinal equals the column's
 * position in createTable and its cursor offset, and each bind index is that ordinal plus one. The
 * Long key lives in the _id column. SQLite assigns it on insert, and updateKeyAfterInsert copies
 * it back onto the object. A null field is left unbound, so it is stored as SQL NULL, and a NULL
 * column is read back as a null field, so nulls survive a round trip in both directions.
 */
package com.obvador.framework.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.DownloadVideoTask;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "DOWNLOAD_VIDEO_TASK".
 */
public final class DownloadVideoTaskDao extends AbstractDao<DownloadVideoTask, Long> {

    /**
     * This must match the quoted table name written literally in createTable, the index statement
     * and dropTable; renaming one without the others points them at different tables.
     */
    public static final String TABLENAME = "DOWNLOAD_VIDEO_TASK";

    /**
     * Properties of entity DownloadVideoTask.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true; its column is named "_id" rather than
         * "ID", unlike the upper-case names greenDAO gives every other property here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property TaskKey = new Property(2, String.class, "taskKey", false, "TASK_KEY");
        public final static Property VideoUrl = new Property(3, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoTitle = new Property(4, String.class, "videoTitle", false, "VIDEO_TITLE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property SourceId = new Property(6, String.class, "sourceId", false, "SOURCE_ID");
        public final static Property MimeType = new Property(7, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property DownloadTime = new Property(8, Long.class, "downloadTime", false, "DOWNLOAD_TIME");
        /**
         * Percent is kept as a String and stored in a TEXT column, so the database does no numeric
         * checks or arithmetic on it.
         */
        public final static Property Percent = new Property(9, String.class, "percent", false, "PERCENT");
        public final static Property TaskState = new Property(10, Integer.class, "taskState", false, "TASK_STATE");
        public final static Property VideoType = new Property(11, String.class, "videoType", false, "VIDEO_TYPE");
        /**
         * The cached and total length and ts values are all TEXT, so an ORDER BY on them compares
         * characters rather than numbers; for example "9" sorts after "10".
         */
        public final static Property CachedLength = new Property(12, String.class, "cachedLength", false, "CACHED_LENGTH");
        public final static Property TotalLength = new Property(13, String.class, "totalLength", false, "TOTAL_LENGTH");
        public final static Property CachedTs = new Property(14, String.class, "cachedTs", false, "CACHED_TS");
        public final static Property TotalTs = new Property(15, String.class, "totalTs", false, "TOTAL_TS");
        public final static Property Completed = new Property(16, String.class, "completed", false, "COMPLETED");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(18, String.class, "filePath", false, "FILE_PATH");
        public final static Property VideoJson = new Property(19, String.class, "videoJson", false, "VIDEO_JSON");
        public final static Property DownloadMediaJson = new Property(20, String.class, "downloadMediaJson", false, "DOWNLOAD_MEDIA_JSON");
        /**
         * DownloadMediaPosition is one of the four Integer fields. Integer fields are written with
         * bindLong and read back with getInt, so values outside the int range would not
         * round-trip.
         */
        public final static Property DownloadMediaPosition = new Property(21, Integer.class, "downloadMediaPosition", false, "DOWNLOAD_MEDIA_POSITION");
        public final static Property Ext = new Property(22, String.class, "ext", false, "EXT");
        public final static Property Exta = new Property(23, String.class, "exta", false, "EXTA");
        public final static Property Extb = new Property(24, String.class, "extb", false, "EXTB");
        /**
         * CreateTime is the last ordinal, 25. It binds at parameter 26 and is read at offset + 25.
         * A new column must take ordinal 26 and be added in the same place in createTable, both
         * bindValues methods and both readEntity methods.
         */
        public final static Property CreateTime = new Property(25, Long.class, "createTime", false, "CREATE_TIME");
    };


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public DownloadVideoTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also attaches the DaoSession that owns this DAO.
     */
    public DownloadVideoTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index statement, so a call with true
        // skips each one that already exists. A call with false fails if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 to 25. INTEGER PRIMARY KEY AUTOINCREMENT makes
        // _id an alias of SQLite's rowid, and SQLite never hands out an id again, even after a row
        // is deleted. The unique descending index on _id is created by a second statement after
        // the table.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_VIDEO_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"TASK_KEY\" TEXT," + // 2: taskKey
                "\"VIDEO_URL\" TEXT," + // 3: videoUrl
                "\"VIDEO_TITLE\" TEXT," + // 4: videoTitle
                "\"COVER\" TEXT," + // 5: cover
                "\"SOURCE_ID\" TEXT," + // 6: sourceId
                "\"MIME_TYPE\" TEXT," + // 7: mimeType
                "\"DOWNLOAD_TIME\" INTEGER," + // 8: downloadTime
                "\"PERCENT\" TEXT," + // 9: percent
                "\"TASK_STATE\" INTEGER," + // 10: taskState
                "\"VIDEO_TYPE\" TEXT," + // 11: videoType
                "\"CACHED_LENGTH\" TEXT," + // 12: cachedLength
                "\"TOTAL_LENGTH\" TEXT," + // 13: totalLength
                "\"CACHED_TS\" TEXT," + // 14: cachedTs
                "\"TOTAL_TS\" TEXT," + // 15: totalTs
                "\"COMPLETED\" TEXT," + // 16: completed
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"FILE_PATH\" TEXT," + // 18: filePath
                "\"VIDEO_JSON\" TEXT," + // 19: videoJson
                "\"DOWNLOAD_MEDIA_JSON\" TEXT," + // 20: downloadMediaJson
                "\"DOWNLOAD_MEDIA_POSITION\" INTEGER," + // 21: downloadMediaPosition
                "\"EXT\" TEXT," + // 22: ext
                "\"EXTA\" TEXT," + // 23: exta
                "\"EXTB\" TEXT," + // 24: extb
                "\"CREATE_TIME\" INTEGER);"); // 25: createTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_VIDEO_TASK__id_DESC ON \"DOWNLOAD_VIDEO_TASK\"" +
                " (\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this runs DROP TABLE IF EXISTS "DOWNLOAD_VIDEO_TASK". SQLite drops
        // the table's index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_VIDEO_TASK\"";
        db.execSQL(sql);
    }

    /**
     * Fills the placeholders of a greenDAO DatabaseStatement from an entity. Parameters are
     * 1-based, so the field with ordinal n goes to index n + 1; for example, taskState (ordinal
     * 10) binds at 11.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadVideoTask entity) {
        // Statements are compiled once and reused across entities. Without this clear, a field
        // that is null now would keep the value bound for the previous entity instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then picks a fresh rowid on insert. A
        // non-null id is stored as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long, because the statement has only a long binder.
            // Reading it back with getInt in readEntity narrows it again.
            stmt.bindLong(2, type);
        }
 
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(3, taskKey);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(5, videoTitle);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(7, sourceId);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(8, mimeType);
        }
 
        Long downloadTime = entity.getDownloadTime();
        if (downloadTime != null) {
            stmt.bindLong(9, downloadTime);
        }
 
        String percent = entity.getPercent();
        if (percent != null) {
            stmt.bindString(10, percent);
        }
 
        Integer taskState = entity.getTaskState();
        if (taskState != null) {
            stmt.bindLong(11, taskState);
        }
 
        String videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindString(12, videoType);
        }
 
        String cachedLength = entity.getCachedLength();
        if (cachedLength != null) {
            stmt.bindString(13, cachedLength);
        }
 
        String totalLength = entity.getTotalLength();
        if (totalLength != null) {
            stmt.bindString(14, totalLength);
        }
 
        String cachedTs = entity.getCachedTs();
        if (cachedTs != null) {
            stmt.bindString(15, cachedTs);
        }
 
        String totalTs = entity.getTotalTs();
        if (totalTs != null) {
            stmt.bindString(16, totalTs);
        }
 
        String completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindString(17, completed);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(19, filePath);
        }
 
        String videoJson = entity.getVideoJson();
        if (videoJson != null) {
            stmt.bindString(20, videoJson);
        }
 
        String downloadMediaJson = entity.getDownloadMediaJson();
        if (downloadMediaJson != null) {
            stmt.bindString(21, downloadMediaJson);
        }
 
        Integer downloadMediaPosition = entity.getDownloadMediaPosition();
        if (downloadMediaPosition != null) {
            stmt.bindLong(22, downloadMediaPosition);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(23, ext);
        }
 
        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(24, exta);
        }
 
        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(25, extb);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime binds at 26, the last parameter, matching the 26 columns declared in
            // createTable.
            stmt.bindLong(26, createTime);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's native SQLiteStatement. Both
     * bodies must be changed together, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadVideoTask entity) {
        // Clears values left over from the previous entity bound to this reused statement, as in
        // the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        String taskKey = entity.getTaskKey();
        if (taskKey != null) {
            stmt.bindString(3, taskKey);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(5, videoTitle);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(7, sourceId);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(8, mimeType);
        }
 
        Long downloadTime = entity.getDownloadTime();
        if (downloadTime != null) {
            stmt.bindLong(9, downloadTime);
        }
 
        String percent = entity.getPercent();
        if (percent != null) {
            stmt.bindString(10, percent);
        }
 
        Integer taskState = entity.getTaskState();
        if (taskState != null) {
            stmt.bindLong(11, taskState);
        }
 
        String videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindString(12, videoType);
        }
 
        String cachedLength = entity.getCachedLength();
        if (cachedLength != null) {
            stmt.bindString(13, cachedLength);
        }
 
        String totalLength = entity.getTotalLength();
        if (totalLength != null) {
            stmt.bindString(14, totalLength);
        }
 
        String cachedTs = entity.getCachedTs();
        if (cachedTs != null) {
            stmt.bindString(15, cachedTs);
        }
 
        String totalTs = entity.getTotalTs();
        if (totalTs != null) {
            stmt.bindString(16, totalTs);
        }
 
        String completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindString(17, completed);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(19, filePath);
        }
 
        String videoJson = entity.getVideoJson();
        if (videoJson != null) {
            stmt.bindString(20, videoJson);
        }
 
        String downloadMediaJson = entity.getDownloadMediaJson();
        if (downloadMediaJson != null) {
            stmt.bindString(21, downloadMediaJson);
        }
 
        Integer downloadMediaPosition = entity.getDownloadMediaPosition();
        if (downloadMediaPosition != null) {
            stmt.bindLong(22, downloadMediaPosition);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(23, ext);
        }
 
        String exta = entity.getExta();
        if (exta != null) {
            stmt.bindString(24, exta);
        }
 
        String extb = entity.getExtb();
        if (extb != null) {
            stmt.bindString(25, extb);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(26, createTime);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor row; it is nonzero when
     * these columns follow others in a joined query. The key is at offset + 0, and a NULL _id
     * gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity with the all-fields constructor, whose argument order must match the
     * ordinals. Each column is tested with isNull first, because getLong and getInt would return 0
     * for NULL and lose the difference between unset and zero.
     */
    @Override
    public DownloadVideoTask readEntity(Cursor cursor, int offset) {
        DownloadVideoTask entity = new DownloadVideoTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourceId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mimeType
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // downloadTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // percent
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // taskState
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // videoType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cachedLength
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // totalLength
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cachedTs
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // totalTs
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // completed
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // filePath
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // videoJson
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // downloadMediaJson
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // downloadMediaPosition
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ext
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // exta
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // extb
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // createTime
        );
        // The result is a new object holding only what this row contains; nothing is cached here.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, so a NULL column sets that
     * field to null rather than leaving its old value in place.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadVideoTask entity, int offset) {
        // The id is overwritten as well, so the instance takes the key of the row at the cursor's
        // current position.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTaskKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMimeType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPercent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskState(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setVideoType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCachedLength(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotalLength(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCachedTs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotalTs(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCompleted(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFilePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideoJson(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDownloadMediaJson(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDownloadMediaPosition(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setExt(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExta(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setExtb(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCreateTime(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /**
     * rowId is the value SQLite returned from the insert; writing it back lets a later update or
     * delete find the row. For example, the first insert into an empty table sets the id to 1.
     */
    @Override
    public final Long updateKeyAfterInsert(DownloadVideoTask entity, long rowId) {
        // This always stores the rowId, so even an id that was set before the insert is replaced
        // by the value SQLite reports.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadVideoTask entity) {
        // A null entity gives a null key here, whereas hasKey below calls getId directly and needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once an id is set, either by the caller or by updateKeyAfterInsert after an
     * insert; an entity built with a null id reports false until then.
     */
    @Override
    public boolean hasKey(DownloadVideoTask entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that instances of this entity may be changed after they are
     * loaded, which fits the public setters used by the in-place readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
