/*
 * Persists TbVideo entities through greenDAO's AbstractDao in a fourteen-column table whose
 * primary key is the text column VID rather than an auto-increment id. bindValues copies entity
 * fields into statement parameters on writes, and readEntity copies cursor columns back on reads;
 * both follow the ordinals in Properties. Because the key is a string the caller supplies,
 * updateKeyAfterInsert ignores the rowid from SQLite and hands back the vid already on the entity,
 * so an entity needs its vid set before it is inserted. Three columns, VIDEO_INDEX, VIP and
 * IS_USE_COIN, are declared NOT NULL and are handled without null checks on both paths.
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
import unnamed.TbVideo;

/**
 * DAO for table "TB_VIDEO": Playback position and coin use per episode, keyed by vid.
 */
public final class TbVideoDao extends AbstractDao<TbVideo, String> {

    /**
     * Table name, repeated literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TB_VIDEO";

    /**
     * Properties of entity TbVideo; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Vid, ordinal 0, is the primary key. Id, ordinal 2, is a plain TEXT column and not the
         * key.
         */
        public final static Property Vid = new Property(0, String.class, "vid", true, "VID");
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Source = new Property(3, Long.class, "source", false, "SOURCE");
        public final static Property VideoIndex = new Property(4, Integer.class, "videoIndex", false, "VIDEO_INDEX");
        public final static Property Vip = new Property(5, Integer.class, "vip", false, "VIP");
        public final static Property IndexTitle = new Property(6, String.class, "indexTitle", false, "INDEX_TITLE");
        public final static Property Position = new Property(7, Long.class, "position", false, "POSITION");
        public final static Property Cover = new Property(8, String.class, "cover", false, "COVER");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(10, String.class, "summary", false, "SUMMARY");
        public final static Property Exs1 = new Property(11, String.class, "exs1", false, "EXS1");
        public final static Property Exs2 = new Property(12, String.class, "exs2", false, "EXS2");
        /**
         * IsUseCoin, ordinal 13, is the last column: parameter 14 and cursor offset + 13.
         */
        public final static Property IsUseCoin = new Property(13, Integer.class, "isUseCoin", false, "IS_USE_COIN");
    }

    public TbVideoDao(DaoConfig config) {
        super(config);
    }

    public TbVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VID is TEXT PRIMARY KEY NOT NULL, so a row cannot be stored without a vid and a
        // duplicate vid violates the key constraint; the NOT NULL integer columns are why
        // bindValues binds them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"TB_VIDEO\" (" + //
                "\"VID\" TEXT PRIMARY KEY NOT NULL ," + // 0: vid
                "\"CREATE_TIME\" INTEGER," + // 1: createTime
                "\"ID\" TEXT," + // 2: id
                "\"SOURCE\" INTEGER," + // 3: source
                "\"VIDEO_INDEX\" INTEGER NOT NULL," + // 4: videoIndex
                "\"VIP\" INTEGER NOT NULL," + // 5: vip
                "\"INDEX_TITLE\" TEXT," + // 6: indexTitle
                "\"POSITION\" INTEGER," + // 7: position
                "\"COVER\" TEXT," + // 8: cover
                "\"TITLE\" TEXT," + // 9: title
                "\"SUMMARY\" TEXT," + // 10: summary
                "\"EXS1\" TEXT," + // 11: exs1
                "\"EXS2\" TEXT," + // 12: exs2
                "\"IS_USE_COIN\" INTEGER NOT NULL);"); // 13: isUseCoin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TB_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TbVideo entity) {
        // Resets all fourteen parameters to NULL first, so nullable fields skipped below cannot
        // keep values from an entity bound earlier on the same statement.
        stmt.clearBindings();
        String vid = entity.getVid();
        // A null vid leaves parameter 1 NULL, which the NOT NULL primary key rejects; unlike the
        // rowid tables, SQLite does not supply this key.
        if (vid != null) {
            stmt.bindString(1, vid);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(4, source);
        }
        // videoIndex and vip are bound with no null check, matching their NOT NULL columns, so
        // every stored row has a value for them.
        stmt.bindLong(5, entity.getVideoIndex());
        stmt.bindLong(6, entity.getVip());
        String indexTitle = entity.getIndexTitle();
        if (indexTitle != null) {
            stmt.bindString(7, indexTitle);
        }
        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(8, position);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(11, summary);
        }
        String exs1 = entity.getExs1();
        if (exs1 != null) {
            stmt.bindString(12, exs1);
        }
        String exs2 = entity.getExs2();
        if (exs2 != null) {
            stmt.bindString(13, exs2);
        }
        // isUseCoin is likewise bound unconditionally for its NOT NULL column.
        stmt.bindLong(14, entity.getIsUseCoin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TbVideo entity) {
        // Must stay identical to the DatabaseStatement overload: same fields, same indexes, same
        // unconditional binds.
        stmt.clearBindings();
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(1, vid);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(4, source);
        }
        stmt.bindLong(5, entity.getVideoIndex());
        stmt.bindLong(6, entity.getVip());
        String indexTitle = entity.getIndexTitle();
        if (indexTitle != null) {
            stmt.bindString(7, indexTitle);
        }
        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(8, position);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(11, summary);
        }
        String exs1 = entity.getExs1();
        if (exs1 != null) {
            stmt.bindString(12, exs1);
        }
        String exs2 = entity.getExs2();
        if (exs2 != null) {
            stmt.bindString(13, exs2);
        }
        stmt.bindLong(14, entity.getIsUseCoin());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the vid string at offset + 0, read as text; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TbVideo readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it with the three-argument overload.
        TbVideo entity = new TbVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TbVideo entity, int offset) {
        // offset is where this entity's first column sits in the row; with offset 2, position is
        // read from column 9 and isUseCoin from column 15.
        entity.setVid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // videoIndex and vip are read without isNull checks, as their columns are NOT NULL.
        entity.setVideoIndex(cursor.getInt(offset + 4));
        entity.setVip(cursor.getInt(offset + 5));
        entity.setIndexTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPosition(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSummary(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExs1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExs2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Same for isUseCoin, the last column at offset + 13.
        entity.setIsUseCoin(cursor.getInt(offset + 13));
    }

    @Override
    protected final String updateKeyAfterInsert(TbVideo entity, long rowId) {
        // rowId is not used: the key is the vid the caller set before insert, so the entity is
        // left unchanged and its vid is returned.
        return entity.getVid();
    }

    @Override
    public String getKey(TbVideo entity) {
        if (entity != null) {
            // Returns the vid, or null when the entity is null.
            return entity.getVid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TbVideo entity) {
        // Needs a non-null entity; false means no vid has been set, and such an entity would fail
        // the NOT NULL key on insert.
        return entity.getVid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class may update these rows in place by vid.
        return true;
    }

}
