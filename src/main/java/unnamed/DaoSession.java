/*
 * Holds one greenDAO session over a single Database. For each of 27 entity tables it keeps a
 * per-session DaoConfig and a DAO bound to that config, and it registers the DAO under its entity
 * class. The constructor wires everything in a fixed order: it builds each DaoConfig from the
 * template in the map, gives it the requested identity scope, creates the DAO from it with this
 * session, and then registers the DAO so the generic AbstractDaoSession methods can route by
 * entity class. After construction the fields never change. Callers fetch DAOs through the getters
 * and call clear() to drop cached entity instances.
 */
package unnamed;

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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public  final class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs, one per DAO. Each one carries this session's identity scope, so clear()
     * reaches every cache through these fields rather than through the DAOs.
     */
    private final DaoConfig downloadVideoDaoConfig;
    private final DaoConfig downloadVideoTaskDaoConfig;
    private final DaoConfig giftConfigDbDaoConfig;
    private final DaoConfig historyVideoDbDaoConfig;
    private final DaoConfig mateWebHistoryDbDaoConfig;
    private final DaoConfig mateWebNavDbDaoConfig;
    private final DaoConfig metaBannerDbDaoConfig;
    private final DaoConfig metaMessageDaoConfig;
    private final DaoConfig metaSystemNoticeDaoConfig;
    private final DaoConfig metaVoteDbDaoConfig;
    private final DaoConfig movieSIteGroupDbDaoConfig;
    private final DaoConfig movieSiteDbDaoConfig;
    private final DaoConfig movieTagDbDaoConfig;
    private final DaoConfig movieWebNavDbDaoConfig;
    private final DaoConfig quickVideoDbDaoConfig;
    private final DaoConfig searchKeyDaoConfig;
    private final DaoConfig smallVideoFavDbDaoConfig;
    private final DaoConfig sourcePlayerDbDaoConfig;
    private final DaoConfig statisticsSetupDaoConfig;
    private final DaoConfig statisticsVideoDaoConfig;
    private final DaoConfig tbVNodeDaoConfig;
    private final DaoConfig tbVideoDaoConfig;
    private final DaoConfig tvLiveCatalogDbDaoConfig;
    private final DaoConfig tvVideoDbDaoConfig;
    private final DaoConfig userGiftDbDaoConfig;
    private final DaoConfig videoPlayConfigDaoConfig;
    private final DaoConfig webFavDbDaoConfig;

    /**
     * One DAO per table, created once in the constructor from the matching config above and shared
     * by every caller of this session. These fields are final, so using a different DAO means
     * building a new session.
     */
    private final DownloadVideoDao downloadVideoDao;
    private final DownloadVideoTaskDao downloadVideoTaskDao;
    private final GiftConfigDbDao giftConfigDbDao;
    private final HistoryVideoDbDao historyVideoDbDao;
    private final MateWebHistoryDbDao mateWebHistoryDbDao;
    private final MateWebNavDbDao mateWebNavDbDao;
    private final MetaBannerDbDao metaBannerDbDao;
    private final MetaMessageDao metaMessageDao;
    private final MetaSystemNoticeDao metaSystemNoticeDao;
    private final MetaVoteDbDao metaVoteDbDao;
    private final MovieSIteGroupDbDao movieSIteGroupDbDao;
    private final MovieSiteDbDao movieSiteDbDao;
    private final MovieTagDbDao movieTagDbDao;
    private final MovieWebNavDbDao movieWebNavDbDao;
    private final QuickVideoDbDao quickVideoDbDao;
    private final SearchKeyDao searchKeyDao;
    private final SmallVideoFavDbDao smallVideoFavDbDao;
    private final SourcePlayerDbDao sourcePlayerDbDao;
    private final StatisticsSetupDao statisticsSetupDao;
    private final StatisticsVideoDao statisticsVideoDao;
    private final TbVNodeDao tbVNodeDao;
    private final TbVideoDao tbVideoDao;
    private final TvLiveCatalogDbDao tvLiveCatalogDbDao;
    private final TvVideoDbDao tvVideoDbDao;
    private final UserGiftDbDao userGiftDbDao;
    private final VideoPlayConfigDao videoPlayConfigDao;
    private final WebFavDbDao webFavDbDao;

    /**
     * db is the connection every DAO in this session works on, and type picks the identity scope
     * applied alike to all 27 configs. daoConfigMap must hold a template for each DAO class used
     * below, keyed by the DAO's Class object, because each lookup result goes straight into new
     * DaoConfig.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>daoConfigMap) {
        // Java requires the superclass call first. AbstractDaoSession keeps db and the
        // entity-to-DAO registry that the registerDao calls fill at the end of this constructor.
        super(db);

        // A fresh DaoConfig is built from the map's template instead of using the template object
        // itself, so the identity scope set on the next line is attached to this session's config
        // object and not to the shared template.
        downloadVideoDaoConfig = new DaoConfig(daoConfigMap.get(DownloadVideoDao.class));
        // With IdentityScopeType.None no cache is kept and every load builds new entity objects.
        // With Session, loading the same key twice through this DAO yields the same instance until
        // clear() runs.
        downloadVideoDaoConfig.initIdentityScope(type);

        // The same two steps repeat for each DAO. Adding a table means adding its config here, its
        // DAO below, its registerDao call and its clearIdentityScope call in clear(). Any step
        // left out leaves that table unconfigured, unregistered or uncleared.
        downloadVideoTaskDaoConfig = new DaoConfig(daoConfigMap.get(DownloadVideoTaskDao.class));
        downloadVideoTaskDaoConfig.initIdentityScope(type);

        giftConfigDbDaoConfig = new DaoConfig(daoConfigMap.get(GiftConfigDbDao.class));
        giftConfigDbDaoConfig.initIdentityScope(type);

        historyVideoDbDaoConfig = new DaoConfig(daoConfigMap.get(HistoryVideoDbDao.class));
        historyVideoDbDaoConfig.initIdentityScope(type);

        // The map key is the DAO class MateWebHistoryDbDao. The entity it serves,
        // WebHistoryEntity, appears only in the registerDao step, so searching by entity name will
        // not lead here.
        mateWebHistoryDbDaoConfig = new DaoConfig(daoConfigMap.get(MateWebHistoryDbDao.class));
        mateWebHistoryDbDaoConfig.initIdentityScope(type);

        mateWebNavDbDaoConfig = new DaoConfig(daoConfigMap.get(MateWebNavDbDao.class));
        mateWebNavDbDaoConfig.initIdentityScope(type);

        metaBannerDbDaoConfig = new DaoConfig(daoConfigMap.get(MetaBannerDbDao.class));
        metaBannerDbDaoConfig.initIdentityScope(type);

        metaMessageDaoConfig = new DaoConfig(daoConfigMap.get(MetaMessageDao.class));
        metaMessageDaoConfig.initIdentityScope(type);

        metaSystemNoticeDaoConfig = new DaoConfig(daoConfigMap.get(MetaSystemNoticeDao.class));
        metaSystemNoticeDaoConfig.initIdentityScope(type);

        metaVoteDbDaoConfig = new DaoConfig(daoConfigMap.get(MetaVoteDbDao.class));
        metaVoteDbDaoConfig.initIdentityScope(type);

        // The map key is MovieSIteGroupDbDao.class exactly as spelled, while the entity registered
        // for it below is MovieSiteGroupEntity. Searching for one spelling will not find the
        // other.
        movieSIteGroupDbDaoConfig = new DaoConfig(daoConfigMap.get(MovieSIteGroupDbDao.class));
        movieSIteGroupDbDaoConfig.initIdentityScope(type);

        movieSiteDbDaoConfig = new DaoConfig(daoConfigMap.get(MovieSiteDbDao.class));
        movieSiteDbDaoConfig.initIdentityScope(type);

        movieTagDbDaoConfig = new DaoConfig(daoConfigMap.get(MovieTagDbDao.class));
        movieTagDbDaoConfig.initIdentityScope(type);

        movieWebNavDbDaoConfig = new DaoConfig(daoConfigMap.get(MovieWebNavDbDao.class));
        movieWebNavDbDaoConfig.initIdentityScope(type);

        quickVideoDbDaoConfig = new DaoConfig(daoConfigMap.get(QuickVideoDbDao.class));
        quickVideoDbDaoConfig.initIdentityScope(type);

        searchKeyDaoConfig = new DaoConfig(daoConfigMap.get(SearchKeyDao.class));
        searchKeyDaoConfig.initIdentityScope(type);

        smallVideoFavDbDaoConfig = new DaoConfig(daoConfigMap.get(SmallVideoFavDbDao.class));
        smallVideoFavDbDaoConfig.initIdentityScope(type);

        sourcePlayerDbDaoConfig = new DaoConfig(daoConfigMap.get(SourcePlayerDbDao.class));
        sourcePlayerDbDaoConfig.initIdentityScope(type);

        statisticsSetupDaoConfig = new DaoConfig(daoConfigMap.get(StatisticsSetupDao.class));
        statisticsSetupDaoConfig.initIdentityScope(type);

        statisticsVideoDaoConfig = new DaoConfig(daoConfigMap.get(StatisticsVideoDao.class));
        statisticsVideoDaoConfig.initIdentityScope(type);

        tbVNodeDaoConfig = new DaoConfig(daoConfigMap.get(TbVNodeDao.class));
        tbVNodeDaoConfig.initIdentityScope(type);

        tbVideoDaoConfig = new DaoConfig(daoConfigMap.get(TbVideoDao.class));
        tbVideoDaoConfig.initIdentityScope(type);

        tvLiveCatalogDbDaoConfig = new DaoConfig(daoConfigMap.get(TvLiveCatalogDbDao.class));
        tvLiveCatalogDbDaoConfig.initIdentityScope(type);

        tvVideoDbDaoConfig = new DaoConfig(daoConfigMap.get(TvVideoDbDao.class));
        tvVideoDbDaoConfig.initIdentityScope(type);

        userGiftDbDaoConfig = new DaoConfig(daoConfigMap.get(UserGiftDbDao.class));
        userGiftDbDaoConfig.initIdentityScope(type);

        videoPlayConfigDaoConfig = new DaoConfig(daoConfigMap.get(VideoPlayConfigDao.class));
        videoPlayConfigDaoConfig.initIdentityScope(type);

        webFavDbDaoConfig = new DaoConfig(daoConfigMap.get(WebFavDbDao.class));
        webFavDbDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs exist, because each DAO constructor takes its
        // finished config. Passing this lets a DAO reach back to the session. This happens before
        // registration, so at this point no DAO can be found by entity class.
        downloadVideoDao = new DownloadVideoDao(downloadVideoDaoConfig, this);
        downloadVideoTaskDao = new DownloadVideoTaskDao(downloadVideoTaskDaoConfig, this);
        giftConfigDbDao = new GiftConfigDbDao(giftConfigDbDaoConfig, this);
        historyVideoDbDao = new HistoryVideoDbDao(historyVideoDbDaoConfig, this);
        mateWebHistoryDbDao = new MateWebHistoryDbDao(mateWebHistoryDbDaoConfig, this);
        mateWebNavDbDao = new MateWebNavDbDao(mateWebNavDbDaoConfig, this);
        metaBannerDbDao = new MetaBannerDbDao(metaBannerDbDaoConfig, this);
        metaMessageDao = new MetaMessageDao(metaMessageDaoConfig, this);
        metaSystemNoticeDao = new MetaSystemNoticeDao(metaSystemNoticeDaoConfig, this);
        metaVoteDbDao = new MetaVoteDbDao(metaVoteDbDaoConfig, this);
        movieSIteGroupDbDao = new MovieSIteGroupDbDao(movieSIteGroupDbDaoConfig, this);
        movieSiteDbDao = new MovieSiteDbDao(movieSiteDbDaoConfig, this);
        movieTagDbDao = new MovieTagDbDao(movieTagDbDaoConfig, this);
        movieWebNavDbDao = new MovieWebNavDbDao(movieWebNavDbDaoConfig, this);
        quickVideoDbDao = new QuickVideoDbDao(quickVideoDbDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);
        smallVideoFavDbDao = new SmallVideoFavDbDao(smallVideoFavDbDaoConfig, this);
        sourcePlayerDbDao = new SourcePlayerDbDao(sourcePlayerDbDaoConfig, this);
        statisticsSetupDao = new StatisticsSetupDao(statisticsSetupDaoConfig, this);
        statisticsVideoDao = new StatisticsVideoDao(statisticsVideoDaoConfig, this);
        tbVNodeDao = new TbVNodeDao(tbVNodeDaoConfig, this);
        tbVideoDao = new TbVideoDao(tbVideoDaoConfig, this);
        tvLiveCatalogDbDao = new TvLiveCatalogDbDao(tvLiveCatalogDbDaoConfig, this);
        tvVideoDbDao = new TvVideoDbDao(tvVideoDbDaoConfig, this);
        userGiftDbDao = new UserGiftDbDao(userGiftDbDaoConfig, this);
        videoPlayConfigDao = new VideoPlayConfigDao(videoPlayConfigDaoConfig, this);
        webFavDbDao = new WebFavDbDao(webFavDbDaoConfig, this);

        // registerDao maps an entity class to its DAO inside AbstractDaoSession. That mapping is
        // how session-wide calls such as insert(entity) or load(entityClass, key) find the right
        // table. The keys here are entity classes, not DAO classes; for example, WebNavEntity
        // routes to mateWebNavDbDao.
        registerDao(DownloadVideo.class, downloadVideoDao);
        registerDao(DownloadVideoTask.class, downloadVideoTaskDao);
        registerDao(GiftConfigEntity.class, giftConfigDbDao);
        registerDao(HistoryVideoDb.class, historyVideoDbDao);
        // Entity and DAO names differ here and in several rows nearby, such as GiftConfigEntity
        // with GiftConfigDbDao and MetaVoteEntity with MetaVoteDbDao. Go by this list, not by the
        // names, to see which DAO an entity uses.
        registerDao(WebHistoryEntity.class, mateWebHistoryDbDao);
        registerDao(WebNavEntity.class, mateWebNavDbDao);
        registerDao(MetaBannerEntity.class, metaBannerDbDao);
        registerDao(MetaMessage.class, metaMessageDao);
        registerDao(MetaSystemNotice.class, metaSystemNoticeDao);
        registerDao(MetaVoteEntity.class, metaVoteDbDao);
        registerDao(MovieSiteGroupEntity.class, movieSIteGroupDbDao);
        registerDao(MovieSite.class, movieSiteDbDao);
        registerDao(MovieTagEntity.class, movieTagDbDao);
        registerDao(MovieWebNavEntity.class, movieWebNavDbDao);
        registerDao(QuickVideo.class, quickVideoDbDao);
        registerDao(SearchKey.class, searchKeyDao);
        registerDao(SmallVideoFavEntity.class, smallVideoFavDbDao);
        registerDao(SourcePlayerEntity.class, sourcePlayerDbDao);
        registerDao(StatisticsSetup.class, statisticsSetupDao);
        registerDao(StatisticsVideo.class, statisticsVideoDao);
        registerDao(TbVNode.class, tbVNodeDao);
        // TbVideoDao is registered for TbVideo, a different entity class from the VideoItem
        // handled by HistoryVideoDbDao.
        registerDao(TbVideo.class, tbVideoDao);
        registerDao(TvLiveCatalog.class, tvLiveCatalogDbDao);
        registerDao(TvVideo.class, tvVideoDbDao);
        registerDao(UserGiftEntity.class, userGiftDbDao);
        registerDao(VideoPlayConfig.class, videoPlayConfigDao);
        registerDao(WebFavEntity.class, webFavDbDao);
    }
    
    /**
     * Empties the identity scope of every config, one call per DAO, so later loads read rows from
     * the database again instead of returning cached objects. It leaves the table contents and db
     * untouched. When the session was built with IdentityScopeType.None, there are no cached
     * objects to drop.
     */
    public void clear() {
        downloadVideoDaoConfig.clearIdentityScope();
        downloadVideoTaskDaoConfig.clearIdentityScope();
        giftConfigDbDaoConfig.clearIdentityScope();
        historyVideoDbDaoConfig.clearIdentityScope();
        mateWebHistoryDbDaoConfig.clearIdentityScope();
        mateWebNavDbDaoConfig.clearIdentityScope();
        metaBannerDbDaoConfig.clearIdentityScope();
        metaMessageDaoConfig.clearIdentityScope();
        metaSystemNoticeDaoConfig.clearIdentityScope();
        metaVoteDbDaoConfig.clearIdentityScope();
        movieSIteGroupDbDaoConfig.clearIdentityScope();
        movieSiteDbDaoConfig.clearIdentityScope();
        movieTagDbDaoConfig.clearIdentityScope();
        movieWebNavDbDaoConfig.clearIdentityScope();
        quickVideoDbDaoConfig.clearIdentityScope();
        searchKeyDaoConfig.clearIdentityScope();
        smallVideoFavDbDaoConfig.clearIdentityScope();
        sourcePlayerDbDaoConfig.clearIdentityScope();
        statisticsSetupDaoConfig.clearIdentityScope();
        statisticsVideoDaoConfig.clearIdentityScope();
        tbVNodeDaoConfig.clearIdentityScope();
        tbVideoDaoConfig.clearIdentityScope();
        tvLiveCatalogDbDaoConfig.clearIdentityScope();
        tvVideoDbDaoConfig.clearIdentityScope();
        userGiftDbDaoConfig.clearIdentityScope();
        videoPlayConfigDaoConfig.clearIdentityScope();
        webFavDbDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter hands back the single DAO created in the constructor. Repeated calls return the
     * same object, which shares this session's identity scope and its db.
     */
    public DownloadVideoDao getDownloadVideoDao() {
        return downloadVideoDao;
    }

    public DownloadVideoTaskDao getDownloadVideoTaskDao() {
        return downloadVideoTaskDao;
    }

    public GiftConfigDbDao getGiftConfigDbDao() {
        return giftConfigDbDao;
    }

    /**
     * Serves HistoryVideoDb rows, the entity class registered with this DAO in the constructor.
     */
    public HistoryVideoDbDao getHistoryVideoDbDao() {
        return historyVideoDbDao;
    }

    /**
     * This DAO is the one registered for WebHistoryEntity, so session-wide calls on that entity
     * class reach the same object this getter returns.
     */
    public MateWebHistoryDbDao getMateWebHistoryDbDao() {
        return mateWebHistoryDbDao;
    }

    public MateWebNavDbDao getMateWebNavDbDao() {
        return mateWebNavDbDao;
    }

    public MetaBannerDbDao getMetaBannerDbDao() {
        return metaBannerDbDao;
    }

    public MetaMessageDao getMetaMessageDao() {
        return metaMessageDao;
    }

    public MetaSystemNoticeDao getMetaSystemNoticeDao() {
        return metaSystemNoticeDao;
    }

    public MetaVoteDbDao getMetaVoteDbDao() {
        return metaVoteDbDao;
    }

    /**
     * The getter name keeps the DAO's spelling, MovieSIte, while the entity it serves is
     * MovieSiteGroupEntity.
     */
    public MovieSIteGroupDbDao getMovieSIteGroupDbDao() {
        return movieSIteGroupDbDao;
    }

    public MovieSiteDbDao getMovieSiteDbDao() {
        return movieSiteDbDao;
    }

    public MovieTagDbDao getMovieTagDbDao() {
        return movieTagDbDao;
    }

    public MovieWebNavDbDao getMovieWebNavDbDao() {
        return movieWebNavDbDao;
    }

    public QuickVideoDbDao getQuickVideoDbDao() {
        return quickVideoDbDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

    public SmallVideoFavDbDao getSmallVideoFavDbDao() {
        return smallVideoFavDbDao;
    }

    public SourcePlayerDbDao getSourcePlayerDbDao() {
        return sourcePlayerDbDao;
    }

    public StatisticsSetupDao getStatisticsSetupDao() {
        return statisticsSetupDao;
    }

    public StatisticsVideoDao getStatisticsVideoDao() {
        return statisticsVideoDao;
    }

    /**
     * TbVNode entities are registered with this DAO, separate from the TbVideo DAO returned by the
     * next getter.
     */
    public TbVNodeDao getTbVNodeDao() {
        return tbVNodeDao;
    }

    /**
     * Returns the DAO registered for TbVideo.
     */
    public TbVideoDao getTbVideoDao() {
        return tbVideoDao;
    }

    public TvLiveCatalogDbDao getTvLiveCatalogDbDao() {
        return tvLiveCatalogDbDao;
    }

    public TvVideoDbDao getTvVideoDbDao() {
        return tvVideoDbDao;
    }

    public UserGiftDbDao getUserGiftDbDao() {
        return userGiftDbDao;
    }

    public VideoPlayConfigDao getVideoPlayConfigDao() {
        return videoPlayConfigDao;
    }

    /**
     * Last of the 27 getters. Each DAO here has exactly one config, one getter, one registration
     * and one clearIdentityScope call, and keeping that one-to-one match is what prevents a table
     * from being left unregistered or uncleared.
     */
    public WebFavDbDao getWebFavDbDao() {
        return webFavDbDao;
    }

}
