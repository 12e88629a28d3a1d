/*
 * Central greenDAO entry point for meta.db. It lists every entity DAO three times: to create its
 * table, to drop it and to register its configuration. A DaoMaster wraps an open database and
 * hands out DaoSessions built from the registered configurations, and OpenHelper creates all
 * tables when the database file is first made. A new entity DAO belongs in all three lists, or its
 * table or its session access will be absent.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvador.framework.db.DownloadVideoDao;
import com.obvador.framework.db.DownloadVideoTaskDao;
import com.obvador.framework.db.GiftConfigDbDao;
import com.obvador.framework.db.HistoryVideoDbDao;
import com.obvador.framework.db.MateWebHistoryDbDao;
import com.obvador.framework.db.MateWebNavDbDao;
import com.obvador.framework.db.MetaBannerDbDao;
import com.obvador.framework.db.MetaMessageDao;
import com.obvador.framework.db.MetaSystemNoticeDao;
import com.obvador.framework.db.MetaVoteDbDao;
import com.obvador.framework.db.MovieSIteGroupDbDao;
import com.obvador.framework.db.MovieSiteDbDao;
import com.obvador.framework.db.MovieTagDbDao;
import com.obvador.framework.db.MovieWebNavDbDao;
import com.obvador.framework.db.QuickVideoDbDao;
import com.obvador.framework.db.SearchKeyDao;
import com.obvador.framework.db.SmallVideoFavDbDao;
import com.obvador.framework.db.SourcePlayerDbDao;
import com.obvador.framework.db.StatisticsSetupDao;
import com.obvador.framework.db.StatisticsVideoDao;
import com.obvador.framework.db.TbVNodeDao;
import com.obvador.framework.db.TbVideoDao;
import com.obvador.framework.db.TvLiveCatalogDbDao;
import com.obvador.framework.db.TvVideoDbDao;
import com.obvador.framework.db.UserGiftDbDao;
import com.obvador.framework.db.VideoPlayConfigDao;
import com.obvador.framework.db.WebFavDbDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): creates and drops the tables of meta.db and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this as the database version; when the number here is higher than the
     * one on disk, onUpgrade is called, and that is how DatabaseHelper adds new tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each DAO issues CREATE TABLE IF NOT EXISTS, so tables already
        // present keep their rows. With false, a table that already exists makes its statement
        // fail.
        DownloadVideoDao.createTable(db, ifNotExists);
        DownloadVideoTaskDao.createTable(db, ifNotExists);
        GiftConfigDbDao.createTable(db, ifNotExists);
        HistoryVideoDbDao.createTable(db, ifNotExists);
        MateWebHistoryDbDao.createTable(db, ifNotExists);
        MateWebNavDbDao.createTable(db, ifNotExists);
        MetaBannerDbDao.createTable(db, ifNotExists);
        MetaMessageDao.createTable(db, ifNotExists);
        MetaSystemNoticeDao.createTable(db, ifNotExists);
        MetaVoteDbDao.createTable(db, ifNotExists);
        MovieSIteGroupDbDao.createTable(db, ifNotExists);
        MovieSiteDbDao.createTable(db, ifNotExists);
        MovieTagDbDao.createTable(db, ifNotExists);
        MovieWebNavDbDao.createTable(db, ifNotExists);
        QuickVideoDbDao.createTable(db, ifNotExists);
        SearchKeyDao.createTable(db, ifNotExists);
        SmallVideoFavDbDao.createTable(db, ifNotExists);
        SourcePlayerDbDao.createTable(db, ifNotExists);
        StatisticsSetupDao.createTable(db, ifNotExists);
        StatisticsVideoDao.createTable(db, ifNotExists);
        TbVNodeDao.createTable(db, ifNotExists);
        TbVideoDao.createTable(db, ifNotExists);
        TvLiveCatalogDbDao.createTable(db, ifNotExists);
        TvVideoDbDao.createTable(db, ifNotExists);
        UserGiftDbDao.createTable(db, ifNotExists);
        VideoPlayConfigDao.createTable(db, ifNotExists);
        WebFavDbDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops every table and with it all stored rows; with ifExists true an absent table is
        // skipped and does not cause a failure.
        DownloadVideoDao.dropTable(db, ifExists);
        DownloadVideoTaskDao.dropTable(db, ifExists);
        GiftConfigDbDao.dropTable(db, ifExists);
        HistoryVideoDbDao.dropTable(db, ifExists);
        MateWebHistoryDbDao.dropTable(db, ifExists);
        MateWebNavDbDao.dropTable(db, ifExists);
        MetaBannerDbDao.dropTable(db, ifExists);
        MetaMessageDao.dropTable(db, ifExists);
        MetaSystemNoticeDao.dropTable(db, ifExists);
        MetaVoteDbDao.dropTable(db, ifExists);
        MovieSIteGroupDbDao.dropTable(db, ifExists);
        MovieSiteDbDao.dropTable(db, ifExists);
        MovieTagDbDao.dropTable(db, ifExists);
        MovieWebNavDbDao.dropTable(db, ifExists);
        QuickVideoDbDao.dropTable(db, ifExists);
        SearchKeyDao.dropTable(db, ifExists);
        SmallVideoFavDbDao.dropTable(db, ifExists);
        SourcePlayerDbDao.dropTable(db, ifExists);
        StatisticsSetupDao.dropTable(db, ifExists);
        StatisticsVideoDao.dropTable(db, ifExists);
        TbVNodeDao.dropTable(db, ifExists);
        TbVideoDao.dropTable(db, ifExists);
        TvLiveCatalogDbDao.dropTable(db, ifExists);
        TvVideoDbDao.dropTable(db, ifExists);
        UserGiftDbDao.dropTable(db, ifExists);
        VideoPlayConfigDao.dropTable(db, ifExists);
        WebFavDbDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase, the Database interface the
        // DAOs work with.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Hands SCHEMA_VERSION to AbstractDaoMaster, which keeps it with the database.
        super(db, SCHEMA_VERSION);
        // Each registration builds that DAO's configuration (its table and columns) into
        // daoConfigMap, and newSession passes this map to every session.
        registerDaoClass(DownloadVideoDao.class);
        registerDaoClass(DownloadVideoTaskDao.class);
        registerDaoClass(GiftConfigDbDao.class);
        registerDaoClass(HistoryVideoDbDao.class);
        registerDaoClass(MateWebHistoryDbDao.class);
        registerDaoClass(MateWebNavDbDao.class);
        registerDaoClass(MetaBannerDbDao.class);
        registerDaoClass(MetaMessageDao.class);
        registerDaoClass(MetaSystemNoticeDao.class);
        registerDaoClass(MetaVoteDbDao.class);
        registerDaoClass(MovieSIteGroupDbDao.class);
        registerDaoClass(MovieSiteDbDao.class);
        registerDaoClass(MovieTagDbDao.class);
        registerDaoClass(MovieWebNavDbDao.class);
        registerDaoClass(QuickVideoDbDao.class);
        registerDaoClass(SearchKeyDao.class);
        registerDaoClass(SmallVideoFavDbDao.class);
        registerDaoClass(SourcePlayerDbDao.class);
        registerDaoClass(StatisticsSetupDao.class);
        registerDaoClass(StatisticsVideoDao.class);
        registerDaoClass(TbVNodeDao.class);
        registerDaoClass(TbVideoDao.class);
        registerDaoClass(TvLiveCatalogDbDao.class);
        registerDaoClass(TvVideoDbDao.class);
        registerDaoClass(UserGiftDbDao.class);
        registerDaoClass(VideoPlayConfigDao.class);
        registerDaoClass(WebFavDbDao.class);
    }

    public DaoSession newSession() {
        // With IdentityScopeType.Session, entities loaded by key are cached within the session, so
        // loading the same row again gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None so that each load
        // builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // name is the database file name; SCHEMA_VERSION decides whether onCreate or an
            // upgrade runs.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // factory may be null to use SQLite's default cursors.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a newly created file, so the tables are created with plain
            // CREATE TABLE, without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
}
