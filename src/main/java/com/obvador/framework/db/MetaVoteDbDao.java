/*
 * Persists MetaVoteEntity objects in the META_VOTE_DB SQLite table as greenDAO's AbstractDao
 * hooks. bindValues turns an entity into statement parameters, readEntity turns a Cursor row back
 * into an entity, and updateKeyAfterInsert gives a newly inserted entity its id. One ordering ties
 * the parts together: Property ordinal n, CREATE TABLE column n, bind index n+1 and cursor column
 * offset+n. The TYPE column differs from the rest: it is NOT NULL in the schema, always bound, and
 * read without a NULL check. Changing its nullability therefore needs matching edits in
 * createTable, both bindValues overloads and readEntity.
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
import unnamed.MetaVoteEntity;

/**
 * DAO for table "META_VOTE_DB": Vote row keyed by key; selected holds the user choice.
 */
public final class MetaVoteDbDao extends AbstractDao<MetaVoteEntity, Long> {

    /**
     * Repeated as a literal in createTable and dropTable; keep all three in step.
     */
    public static final String TABLENAME = "META_VOTE_DB";

    /**
     * Properties of entity MetaVoteEntity; the ordinal is the column position.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * Type is the one property whose column is NOT NULL; both bindValues overloads and
         * readEntity depend on that.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Votes = new Property(4, String.class, "votes", false, "VOTES");
        /**
         * Coin is a nullable Integer stored as INTEGER; the rest of ordinals 1 to 9, apart from
         * Type, are also nullable.
         */
        public final static Property Coin = new Property(5, Integer.class, "coin", false, "COIN");
        public final static Property RelyKey = new Property(6, String.class, "relyKey", false, "RELY_KEY");
        public final static Property NextKey = new Property(7, String.class, "nextKey", false, "NEXT_KEY");
        public final static Property Selected = new Property(8, String.class, "selected", false, "SELECTED");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "CREATE_TIME");
    }

    public MetaVoteDbDao(DaoConfig config) {
        super(config);
    }

    public MetaVoteDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true and the table exists, nothing changes, including an old TYPE
        // column definition.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Quoting every name keeps "KEY", a word SQLite treats as a keyword, usable as a column.
        // "_id" is the rowid alias, and AUTOINCREMENT prevents reuse of deleted ids. Only TYPE is
        // NOT NULL, so an insert that left it unbound would fail the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"META_VOTE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"TITLE\" TEXT," + // 3: title
                "\"VOTES\" TEXT," + // 4: votes
                "\"COIN\" INTEGER," + // 5: coin
                "\"RELY_KEY\" TEXT," + // 6: relyKey
                "\"NEXT_KEY\" TEXT," + // 7: nextKey
                "\"SELECTED\" TEXT," + // 8: selected
                "\"CREATE_TIME\" INTEGER);"); // 9: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_VOTE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters 1 to 10 in ordinal+1 order. Nullable fields are bound only when present, so
     * SQLite stores NULL for the rest. Type is bound every time, so the NOT NULL constraint is met
     * on each insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaVoteEntity entity) {
        // The statement is reused between entities; clearing stops a null field from inheriting
        // the previous vote's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        // Bound with no null check, so getType() must supply a value for every entity written.
        stmt.bindLong(3, entity.getType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String votes = entity.getVotes();
        if (votes != null) {
            stmt.bindString(5, votes);
        }
        Integer coin = entity.getCoin();
        if (coin != null) {
            stmt.bindLong(6, coin);
        }
        String relyKey = entity.getRelyKey();
        if (relyKey != null) {
            stmt.bindString(7, relyKey);
        }
        String nextKey = entity.getNextKey();
        if (nextKey != null) {
            stmt.bindString(8, nextKey);
        }
        String selected = entity.getSelected();
        if (selected != null) {
            stmt.bindString(9, selected);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; both overloads must keep identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaVoteEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.getType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String votes = entity.getVotes();
        if (votes != null) {
            stmt.bindString(5, votes);
        }
        Integer coin = entity.getCoin();
        if (coin != null) {
            stmt.bindLong(6, coin);
        }
        String relyKey = entity.getRelyKey();
        if (relyKey != null) {
            stmt.bindString(7, relyKey);
        }
        String nextKey = entity.getNextKey();
        if (nextKey != null) {
            stmt.bindString(8, nextKey);
        }
        String selected = entity.getSelected();
        if (selected != null) {
            stmt.bindString(9, selected);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
    }

    /**
     * Reads the key at offset+0, null when NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a blank MetaVoteEntity and fills it through the three-argument readEntity.
     */
    @Override
    public MetaVoteEntity readEntity(Cursor cursor, int offset) {
        MetaVoteEntity entity = new MetaVoteEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills the entity from columns offset+0 to offset+9. Every column except TYPE is tested with
     * isNull so that stored NULLs come back as null rather than a default value.
     */
    @Override
    public void readEntity(Cursor cursor, MetaVoteEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without isNull because the schema forbids NULL in TYPE.
        entity.setType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVotes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoin(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRelyKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNextKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSelected(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    /**
     * Puts the new rowid into the entity. For example, if the highest id ever used is 7, the next
     * insert returns 8 and getId() becomes 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(MetaVoteEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(MetaVoteEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null; false marks a vote that has not been inserted yet.
     */
    @Override
    public boolean hasKey(MetaVoteEntity entity) {
        return entity.getId() != null;
    }

    /**
     * true lets greenDAO overwrite an existing instance's fields on reload.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
