/*
 * Reads and writes the app's local GreenDAO tables through the shared AppState.daoSession:
 * banners, movie sites and site groups, downloads and their tasks, playback positions, watch
 * history, favourites, statistics, votes, player usage counts and gift records. Most methods build
 * a QueryBuilder, run it, and catch and log any exception, so callers get an empty list, null, 0
 * or false instead of an error. Many rows are found by string keys joined from source, ids and
 * indexes, so the method that writes a key and the one that looks it up must build it the same
 * way. Adding a download writes a DownloadVideo row and a DownloadVideoTask row under one shared
 * key, then either posts a DownloadEvent or enqueues a worker, depending on AppState.ready. Gift
 * lookups go through findGiftConfigs, which may reload the bundled gift asset and reset every user
 * gift row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.obvador.framework.db.DownloadVideoDao;
import com.obvador.framework.db.DownloadVideoTaskDao;
import com.obvador.framework.db.GiftConfigDbDao;
import com.obvador.framework.db.HistoryVideoDbDao;
import com.obvador.framework.db.MetaMessageDao;
import com.obvador.framework.db.MetaSystemNoticeDao;
import com.obvador.framework.db.MetaVoteDbDao;
import com.obvador.framework.db.MovieSIteGroupDbDao;
import com.obvador.framework.db.MovieSiteDbDao;
import com.obvador.framework.db.MovieTagDbDao;
import com.obvador.framework.db.MovieWebNavDbDao;
import com.obvador.framework.db.SearchKeyDao;
import com.obvador.framework.db.SmallVideoFavDbDao;
import com.obvador.framework.db.SourcePlayerDbDao;
import com.obvador.framework.db.StatisticsSetupDao;
import com.obvador.framework.db.StatisticsVideoDao;
import com.obvador.framework.db.TbVideoDao;
import com.obvador.framework.db.UserGiftDbDao;
import com.obvador.framework.db.VideoPlayConfigDao;
import com.obvador.framework.db.WebFavDbDao;
import com.obvador.framework.worker.MetaDownloadVideoWorker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.google.gson.Gson;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import org.greenrobot.eventbus.EventBus;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref.ObjectRef;

// Helper functions over the GreenDAO session for the app's local data.
public final class GreenDaoHelperKt {

    /**
     * Load banner items from meta_banner_db
     */
    public static final List<BannerItem> loadBanners() {
        // Each stored banner row is copied into a BannerItem in query order. If the query fails,
        // the error is logged and the list built so far is returned, never null.
        List<BannerItem> result = new ArrayList<>();
        try {
            List<MetaBannerEntity> list = AppState.daoSession
                    .getMetaBannerDbDao().queryBuilder().list();
            for (MetaBannerEntity m : list) {
                result.add(new BannerItem(m.getBannerId(), m.getType(), m.getData(), m.getTitle(), m.getCover()));
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
        return result;
    }

    /**
     * Looks up a tag by its trimmed name and returns the first match. When nothing matches or the
     * query fails, it returns a new empty MovieTagEntity, not null, so callers must check its
     * fields rather than test for null. Example: ' action ' is searched as 'action'.
     */
    public static final MovieTagEntity findMovieTag(String name) {
        try {
            QueryBuilder<MovieTagEntity> queryBuilder = AppState.daoSession
                    .getMovieTagDbDao().queryBuilder();
            queryBuilder.where(MovieTagDbDao.Properties.Name.eq(StringsKt.trim(name).toString()));
            queryBuilder.limit(1);
            List<MovieTagEntity> list = queryBuilder.list();

            if (list == null || list.isEmpty()) {
                return new MovieTagEntity();
            }

            Timber.Forest.d(list.get(0).getJson(), new Object[0]);
            return list.get(0);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return new MovieTagEntity();
    }

    /**
     * Load movie sites with quality -1, oldest first
     */
    public static final List<MovieSite> loadMovieSites() {
        // Only sites whose quality is -1 are returned, oldest createTime first.
        // loadSortedMovieSites returns every site instead. The caller always gets a new ArrayList,
        // which is empty when nothing matched.
        List<MovieSite> ret = new ArrayList<>();
        try {
            QueryBuilder<MovieSite> queryBuilder = AppState.daoSession
                    .getMovieSiteDbDao().queryBuilder();
            queryBuilder.where(MovieSiteDbDao.Properties.Quality.eq(-1));
            queryBuilder.orderAsc(MovieSiteDbDao.Properties.CreateTime);
            List<MovieSite> list = queryBuilder.build().list();
            if (list == null || list.isEmpty()) {
                return ret;
            }
            for (MovieSite item : list) {
                ret.add(item);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return ret;
    }

    /**
     * Load the tasks of downloads that are waiting (status -1)
     */
    public static final List<DownloadVideoTask> loadDownloadTasks(int limit) {
        // Works in two queries. The first takes up to limit download rows in status -1. The second
        // takes the task rows whose taskKey equals one of those download keys, again capped at
        // limit. The join works because addVideoToDownload and addWebMediaToDownload write each
        // task under the same key as its download row.
        List<DownloadVideo> download;
        try {
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Status.in(new Object[]{-1}));
            queryBuilder.limit(limit);
            download = queryBuilder.list();
        } catch (Exception e) {
            // On a query failure the list comes from AppUtils.newTreeList, so download is never
            // left unassigned before the isEmpty check.
            download = AppUtils.newTreeList(Timber.Forest);
        }
        // Returning early when no download is waiting means the second query never runs with an
        // empty IN list.
        if (download.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> idList = new ArrayList<>();

        for (DownloadVideo l : download) {
            String key = l.getKey();
            idList.add(key);
        }
        List<DownloadVideoTask> result;
        try {
            QueryBuilder<DownloadVideoTask> queryBuilder = AppState.daoSession
                    .getDownloadVideoTaskDao().queryBuilder();
            Property property = DownloadVideoTaskDao.Properties.TaskKey;
            // The empty WhereCondition array adds no further conditions. The rows come back in
            // database order, which need not match the order of idList.
            queryBuilder.where(property.in(idList.toArray()), new WhereCondition[0]);
            queryBuilder.limit(limit);
            result = queryBuilder.list();
        } catch (Exception e) {
            result = AppUtils.newTreeList(Timber.Forest);
        }
        return result;
    }

    /**
     * Find download task
     */
    public static final DownloadVideoTask findDownloadTask(String id) {
        // unique() throws when more than one task shares the key. The catch turns that, like any
        // query failure, into null, which is the same value as 'not found'.
        try {
            QueryBuilder<DownloadVideoTask> queryBuilder = AppState.daoSession
                    .getDownloadVideoTaskDao().queryBuilder();
            queryBuilder.where(DownloadVideoTaskDao.Properties.TaskKey.eq(id));
            DownloadVideoTask record = queryBuilder.build().unique();
            return record;
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    /**
     * Find small video favorite
     */
    public static final SmallVideoFavEntity findSmallVideoFav(Video video) {
        try {
            // A video without a channel cannot form the key, so it returns null before any query
            // runs.
            if (video.getChannel() == null) {
                return null;
            }

            long source = video.getSource();
            ChannelInfo channel = video.getChannel();
            // The key is the source number followed by the channel id as text: source 7 and
            // channel 'c12' give '7c12'. toggleSmallVideoFav builds the same key and writes type
            // 0, which this lookup requires.
            String key = source + channel.getChannelId();
            Timber.Forest.d(key, new Object[0]);
            QueryBuilder<SmallVideoFavEntity> queryBuilder = AppState.daoSession
                    .getSmallVideoFavDbDao().queryBuilder();
            queryBuilder.where(SmallVideoFavDbDao.Properties.Key.eq(key), new WhereCondition[]{
                    SmallVideoFavDbDao.Properties.Type.eq(0)
            });
            return queryBuilder.unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find small video favorite for media
     */
    public static final SmallVideoFavEntity findSmallVideoFavForMedia(Video video) {
        try {
            // Media favourites use type 1 and a key made of the source followed by the video id:
            // source 7 and id 'v3' give '7v3'. A video whose media list is null or empty is not
            // looked up at all.
            boolean noMedias = video.getMedias() == null || video.getMedias().isEmpty();
            if (noMedias) {
                return null;
            } else {
                String key = video.getSource() + video.getId();
                Timber.Forest.d(key, new Object[0]);
                QueryBuilder<SmallVideoFavEntity> queryBuilder = AppState.daoSession
                        .getSmallVideoFavDbDao().queryBuilder();
                queryBuilder.where(SmallVideoFavDbDao.Properties.Key.eq(key), new WhereCondition[]{
                        SmallVideoFavDbDao.Properties.Type.eq(1)
                });
                return queryBuilder.unique();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find statistics setup record
     */
    public static final StatisticsSetup findStatisticsSetup(String day, String name, String childName) {
        // Nothing is caught here. A failing query, or unique() finding more than one row for the
        // same day, name and child name, throws to the caller; countStatistic catches it. The
        // three where calls are combined with AND.
        QueryBuilder<StatisticsSetup> queryBuilder = AppState.daoSession
                .getStatisticsSetupDao().queryBuilder();
        queryBuilder.where(StatisticsSetupDao.Properties.Day.eq(day));
        queryBuilder.where(StatisticsSetupDao.Properties.Name.eq(name));
        queryBuilder.where(StatisticsSetupDao.Properties.ChildName.eq(childName));
        return queryBuilder.build().unique();
    }

    /**
     * Find statistics video record
     */
    public static final StatisticsVideo findStatisticsVideo(String day, long source) {
        // Day and source together select one row. As in findStatisticsSetup, any error, including
        // more than one match, reaches the caller.
        QueryBuilder<StatisticsVideo> queryBuilder = AppState.daoSession
                .getStatisticsVideoDao().queryBuilder();
        queryBuilder.where(StatisticsVideoDao.Properties.Day.eq(day));
        queryBuilder.where(StatisticsVideoDao.Properties.SourceId.eq(source));
        return queryBuilder.build().unique();
    }

    /**
     * Find video play config
     */
    public static final VideoPlayConfig findVideoPlayConfig() {
        // The play config is a single row with id 1, the same row that saveVideoPlayConfig and
        // updateVideoPlayExStr write.
        try {
            QueryBuilder<VideoPlayConfig> queryBuilder = AppState.daoSession
                    .getVideoPlayConfigDao().queryBuilder();
            queryBuilder.where(VideoPlayConfigDao.Properties.Id.eq(1));
            return queryBuilder.build().unique();
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    /**
     * Find user gift
     */
    public static final UserGiftEntity findUserGift(long id) {
        // Errors are not caught here, and an id with no row yields null.
        QueryBuilder<UserGiftEntity> queryBuilder = AppState.daoSession
                .getUserGiftDbDao().queryBuilder();
        queryBuilder.where(UserGiftDbDao.Properties.Id.eq(id));
        return queryBuilder.unique();
    }

    /**
     * Get TB video position
     */
    public static final long loadVideoPosition(long source, String videoId, int index, String tbVideoId) {
        try {
            // Playback rows are keyed by video id, source and episode index, plus tbVideoId when one
            // is given. saveTbVideoPosition builds the same string and must stay in step.
            String vid = tbVideoId == null ? videoId + source + index : videoId + source + index + tbVideoId;
            // Example: videoId 'v3', source 7, index 2 and no tbVideoId look up the key 'v372'.
            QueryBuilder<TbVideo> queryBuilder = AppState.daoSession
                    .getTbVideoDao().queryBuilder();
            queryBuilder.where(TbVideoDao.Properties.Vid.eq(vid));
            queryBuilder.limit(1);
            List<TbVideo> ret = queryBuilder.build().list();

            // Returns the first matching row's position. A missing row and a failed query both
            // give 0, so a caller cannot tell 'never played' from 'lookup failed'.
            return ret == null || ret.isEmpty() ? 0L : ret.get(0).getPosition();
        } catch (Exception e) {
            Timber.Forest.e(e);
            return 0L;
        }
    }

    /**
     * Load weekly statistics
     */
    public static final List<StatisticsRecord> loadWeekDays() {
        List<StatisticsRecord> dateList = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            // Monday (Calendar.MONDAY is 2) is made the first day of the week, so the seven dates
            // below run from Monday to Sunday of the current week.
            calendar.setFirstDayOfWeek(2);
            int index = calendar.getFirstDayOfWeek();
            List<String> timeList = new ArrayList<>();

            for (int i = 0; i < 7; i++) {
                // Field 7 is DAY_OF_WEEK. As i runs from 0 to 6, the values set are 2 to 8. The
                // lenient calendar reads 8 as the day after Saturday, which in a Monday-first week
                // is the Sunday that ends the same week.
                calendar.set(7, index + i);
                // Each date is formatted as yyyy-MM-dd, the same pattern countStatistic uses for
                // its day field. The IN filter in queryVideoStatistics matches day values
                // literally.
                String date = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(calendar.getTime());
                timeList.add(date);
            }
            return queryVideoStatistics(timeList);
        } catch (Exception e) {
            Timber.Forest.e(e);
            // Any failure while building the dates gives an empty list.
            return dateList;
        }
    }

    /**
     * Query statistics video records by time list
     */
    public static final List<StatisticsRecord> queryVideoStatistics(List<String> timeList) {
        List<StatisticsRecord> ret = new ArrayList<>();
        Cursor cursor;
        try {
            // one bind placeholder per day
            String timeListStr = "(";

            for (String item : timeList) {
                timeListStr = timeListStr + "?,";
            }

            // Dropping the last character removes the trailing comma, so seven days give
            // '(?,?,?,?,?,?,?)'. An empty timeList leaves only ')' here. That SQL is invalid, so
            // rawQuery throws and the catch returns the empty list.
            timeListStr = timeListStr.substring(0, timeListStr.length() - 1);
            timeListStr = timeListStr + ')';
            Timber.Forest.d(timeListStr, new Object[0]);
            // Rows are grouped by day and source. Each result row holds the day, the summed
            // seeTime for that source on that day, and the source id, in that column order, and
            // the reading loop depends on that order. The table name is written out literally
            // instead of being taken from the DAO.
            String sql = "SELECT " + StatisticsVideoDao.Properties.Day.columnName + ",SUM(" + StatisticsVideoDao.Properties.SeeTime.columnName + ") as " + "sumTime," + StatisticsVideoDao.Properties.SourceId.columnName + " FROM " + "STATISTICS_VIDEO WHERE " + StatisticsVideoDao.Properties.Day.columnName + " IN " + timeListStr + " GROUP BY " + StatisticsVideoDao.Properties.Day.columnName + " , " + StatisticsVideoDao.Properties.SourceId.columnName;
            // The day strings are bound as query arguments, one for each placeholder, instead of
            // being pasted into the SQL.
            cursor = AppState.daoSession.getDatabase().rawQuery(sql, timeList.toArray(new String[0]));
        } catch (Exception e) {
            Timber.Forest.e(e);
            return ret;
        }
        Cursor c = cursor;

        try {
            // moveToFirst returns false for an empty result, so the loop body never runs in that
            // case.
            if (c.moveToFirst()) {
                do {
                    String date = c.getString(0);
                    long time = c.getLong(1);
                    long source = c.getLong(2);
                    StatisticsRecord record = new StatisticsRecord(date, time, source);
                    Timber.Forest.d(record.toString(), new Object[0]);
                    ret.add(record);
                } while (c.moveToNext());
            }
        } catch (Throwable t) {
            // If reading fails, the cursor is closed with the original exception attached. The
            // exception is then rethrown, caught as an Exception, logged, and the rows read so far
            // are returned.
            try {
                throw t;
            } catch (Throwable t2) {
                try {
                    CloseableKt.closeFinally(c, t);
                    throw t2;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return ret;
                }
            }
        }

        try {
            // On the normal path the cursor is closed and every row read is returned.
            CloseableKt.closeFinally(c, null);
            return ret;
        } catch (Exception e) {
            Timber.Forest.e(e);
        }

        return ret;
    }

    /**
     * Save all web nav items (replace all)
     */
    public static final void replaceItems(List<? extends WebNavEntity> items) {
        // Deletes every web nav row first, then inserts each item one by one. insertEntity logs
        // and swallows its own failures, so a failed insert leaves the table without that item
        // rather than with the old content.
        try {
            // The fresh WebNavEntity only names the table, because deleteAllOf uses its runtime
            // class.
            deleteAllOf(new WebNavEntity());

            for (WebNavEntity it : items) {
                insertEntity(it);
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Reset downloads with status 0, 3 or 4 back to status -1
     */
    public static final void resetPendingDownloads() {
        // Puts rows in status 0, 3 or 4 back to -1, the waiting status that loadDownloadTasks
        // reads, so they get picked up again. Each row is updated on its own; a failed update is
        // logged by updateEntity and the loop goes on.
        try {
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Status.in(new Object[]{0, 3, 4}));

            List<DownloadVideo> dbList = queryBuilder.list();
            Timber.Forest.d(String.valueOf(dbList.size()), new Object[0]);
            for (DownloadVideo d : dbList) {
                d.setStatus(-1);
                updateEntity(d);
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Insert entity into database
     */
    public static final void insertEntity(DbEntity bean) {
        // Failures are logged and swallowed, so callers cannot tell whether the row was written. A
        // duplicate primary key, for example, ends here and never reaches the caller.
        try {
            AppState.daoSession.insert(bean);
        } catch (Exception e) {
            Timber.Forest.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Insert or replace entity
     */
    public static final void insertOrReplaceEntity(DbEntity entity) {
        try {
            // Writes the entity whether or not a row with its key already exists. The save methods
            // use this after changing an entity they loaded.
            AppState.daoSession.insertOrReplace(entity);
        } catch (Exception e) {
            Timber.Forest.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Delete movie site group by name
     */
    public static final void deleteMovieSiteGroup(String groupName) {
        // Removes every site-group row with this group name in one delete statement. Entities of
        // that group already loaded into the session cache stay there, because the delete runs
        // without detaching them.
        try {
            QueryBuilder<MovieSiteGroupEntity> queryBuilder = AppState.daoSession
                    .getMovieSIteGroupDbDao().queryBuilder();
            queryBuilder.where(MovieSIteGroupDbDao.Properties.GroupName.eq(groupName));
            DeleteQuery<MovieSiteGroupEntity> deleteQuery = queryBuilder.buildDelete();
            deleteQuery.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Insert banners to database
     */
    public static final void insertBanners(List<? extends BannerItem> items) {
        // Each item becomes a new MetaBannerEntity stamped with the current time. Rows already
        // stored are not checked, so refreshBanners clears the table before calling this unless
        // the table is empty.
        for (BannerItem item : items) {
            MetaBannerEntity entity = new MetaBannerEntity();
            entity.setBannerId(item.getId());
            entity.setData(item.getData());
            entity.setType(item.getType());
            entity.setCover(item.getCover());
            entity.setTitle(item.getTitle());
            entity.setCreateTime((new Date()).getTime());
            insertEntity(entity);
        }
    }

    /**
     * Save or update meta vote
     */
    public static final MetaVoteEntity saveMetaVote(MetaVoteEntity item) {
        // Finds the stored vote by key. If two rows share the key, unique() throws and the catch
        // returns null.
        try {
            QueryBuilder<MetaVoteEntity> queryBuilder = AppState.daoSession
                    .getMetaVoteDbDao().queryBuilder();
            queryBuilder.where(MetaVoteDbDao.Properties.Key.eq(item.getKey()));
            MetaVoteEntity data = queryBuilder.build().unique();
            if (data != null) {
                Timber.Forest.d(data.getSelected(), new Object[0]);
                // Once a stored vote has a non-blank selected answer, it is returned as it is and
                // the incoming item is ignored.
                if (data.getSelected() != null) {
                    String selected = data.getSelected();
                    if (!StringsKt.isBlank(selected)) {
                        return data;
                    }
                }

                // A null field on the incoming item counts as a match, so only a different type or
                // a non-null field that differs causes an update. Example: stored title 'A',
                // incoming title null and all other fields equal returns the stored row unchanged;
                // an incoming title 'B' rewrites all six fields.
                if (item.getType() == data.getType() && (item.getTitle() == null || item.getTitle().equals(data.getTitle())) && (item.getVotes() == null || item.getVotes().equals(data.getVotes())) && (item.getCoin() == null || item.getCoin().equals(data.getCoin())) && (item.getRelyKey() == null || item.getRelyKey().equals(data.getRelyKey())) && (item.getNextKey() == null || item.getNextKey().equals(data.getNextKey()))) {
                    return data;
                } else {
                    // All six fields are copied, including any that are null on the incoming item.
                    // Once any field differs, a partial item can therefore blank stored values.
                    data.setTitle(item.getTitle());
                    data.setType(item.getType());
                    data.setVotes(item.getVotes());
                    data.setCoin(item.getCoin());
                    data.setRelyKey(item.getRelyKey());
                    data.setNextKey(item.getNextKey());
                    insertOrReplaceEntity(data);
                    Timber.Forest.d(String.valueOf(data.getType()), new Object[0]);
                    return data;
                }
            } else {
                Timber.Forest.d(String.valueOf(item.getType()), new Object[0]);
                // A new vote gets its creation time here, and the caller's own object is inserted
                // and returned.
                item.setCreateTime((new Date()).getTime());
                insertEntity(item);
                return item;
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    /**
     * Save site group
     */
    public static final void saveSiteGroup(String name, List<? extends MovieSite> sites) {
        // Writes one group row per site, each with sort 0. Earlier rows with the same group name
        // are not removed; only deleteMovieSiteGroup removes them.
        try {
            for (MovieSite site : sites) {
                MovieSiteGroupEntity item = new MovieSiteGroupEntity();
                item.setGroupName(name);
                item.setName(site.getName());
                item.setSiteId(site.getSiteId());
                item.setSort(0);
                insertEntity(item);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Save movie site
     */
    public static final void saveMovieSite(MovieSite site) {
        // Sites are matched by siteId, not by primary key.
        try {
            QueryBuilder<MovieSite> builder = AppState.daoSession
                    .getMovieSiteDbDao().queryBuilder();
            builder.where(MovieSiteDbDao.Properties.SiteId.eq(site.getSiteId()));
            MovieSite site2 = builder.build().unique();
            if (site2 == null) {
                AppState.daoSession.getMovieSiteDbDao().save(site);
            } else {
                // Copying the stored primary key onto the incoming site makes update overwrite the
                // existing row instead of finding nothing to update.
                site.setId(site2.getId());
                AppState.daoSession.update(site);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Refresh banners - delete all and insert new if different
     * Returns true if banners were updated, false otherwise
     */
    public static final boolean refreshBanners(List<? extends BannerItem> items) {
        // Decides first by size, then by ids. Example: stored ids {a, b} and incoming {b, c} have
        // the same size, but c is not stored, so the table is replaced and true is returned.
        // Incoming {b, a} returns false and keeps the rows, because order, titles and covers are
        // not compared.
        boolean hasNew = false;
        try {
            List<MetaBannerEntity> list = AppState.daoSession.getMetaBannerDbDao().queryBuilder().list();
            // An empty table is filled directly, and true is returned even when items is also
            // empty.
            if (list.isEmpty()) {
                insertBanners(items);
                return true;
            } else if (list.size() != items.size()) {
                deleteAllOf(new MetaBannerEntity());
                insertBanners(items);
                return true;
            } else {
                // Only the key set of dict is consulted; the stored id is put in as both key and
                // value.
                Map<String, String> dict = new HashMap<>();

                for (MetaBannerEntity m : list) {
                    String bannerId = m.getBannerId();
                    String bannerValue = m.getBannerId();
                    dict.put(bannerId, bannerValue);
                }

                for (BannerItem item : items) {
                    if (!dict.containsKey(item.getId())) {
                        hasNew = true;
                        break;
                    }
                }

                if (hasNew) {
                    deleteAllOf(new MetaBannerEntity());
                    insertBanners(items);
                }

                return hasNew;
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
            // On failure the current value of hasNew is returned, and it may be true even though
            // the replace did not finish.
            return hasNew;
        }
    }

    /**
     * Save web navigation items
     */
    public static final void saveWebNavs(List<? extends MovieWebNavEntity> items) {
        // Each item is handled in its own try, so a failing item is logged and the loop carries on
        // with the next one.
        for (MovieWebNavEntity item : items) {
            try {
                MovieWebNavEntity data;
                // Items with a positive id are matched by id, others by the pair of group and
                // name. Example: an item with no id in group 'news' named 'home' updates the
                // stored 'news'/'home' row if one exists.
                if (item.getId() != null && item.getId() > 0L) {
                    QueryBuilder<MovieWebNavEntity> queryBuilder = AppState.daoSession.getMovieWebNavDbDao().queryBuilder();
                    queryBuilder.where(MovieWebNavDbDao.Properties.Id.eq(item.getId()));
                    data = queryBuilder.build().unique();
                } else {
                    QueryBuilder<MovieWebNavEntity> queryBuilder = AppState.daoSession.getMovieWebNavDbDao().queryBuilder();
                    queryBuilder.where(MovieWebNavDbDao.Properties.Group.eq(item.getGroup()), new WhereCondition[]
                            {MovieWebNavDbDao.Properties.Name.eq(item.getName())});
                    data = queryBuilder.build().unique();
                }

                // A matched row takes the incoming group, name, url and sort plus a new
                // createTime, then replaces itself by its own key. Without a match, the incoming
                // item is inserted as a new row.
                if (data != null) {
                    data.setGroup(item.getGroup());
                    data.setName(item.getName());
                    data.setUrl(item.getUrl());
                    data.setSort(item.getSort());
                    data.setCreateTime((new Date()).getTime());
                    insertOrReplaceEntity(data);
                } else {
                    item.setCreateTime((new Date()).getTime());
                    insertEntity(item);
                }
            } catch (Exception e) {
                Timber.Forest.d(e.toString(), new Object[0]);
            }
        }
    }

    /**
     * Save search key
     */
    public static final void saveSearchKey(String key) {
        // A key that is already stored only gets a newer createTime, so repeated searches keep one
        // row per key. A new key is inserted with the current time.
        try {
            QueryBuilder<SearchKey> queryBuilder = AppState.daoSession.getSearchKeyDao().queryBuilder();
            queryBuilder.where(SearchKeyDao.Properties.Key.eq(key), new WhereCondition[0]);
            SearchKey m = queryBuilder.build().unique();

            if (m != null && m.getKey() != null && m.getKey().length() != 0) {
                m.setCreateTime(System.currentTimeMillis());
                AppState.daoSession.update(m);
            } else {
                m = new SearchKey();
                m.setKey(key);
                m.setCreateTime(System.currentTimeMillis());
                AppState.daoSession.insert(m);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Creates a type 1 task for a single web media under taskId, unless a task with that key
     * already exists, in which case it is left untouched. The media is stored as JSON of a
     * one-element list, and the task starts in state 0.
     */
    public static final void createMediaTask(String taskId, Media media) {
        try {
            Timber.Forest.d(media.getTitle(), new Object[0]);
            Timber.Forest.d(media.toString(), new Object[0]);
            DownloadVideoTask data = findDownloadTask(taskId);
            if (data == null) {
                data = new DownloadVideoTask();
                data.setTaskKey(taskId);
                data.setType(1);
                data.setDownloadMediaJson((new Gson()).toJson(CollectionsKt.listOf(new Media[]{media})));
                data.setCreateTime(new Date().getTime());
                data.setTaskState(0);
                data.setVideoTitle(media.getTitle());
                insertEntity(data);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Save TB video (playback progress)
     */
    public static final void saveTbVideoPosition(Video video, final int vi, final long position, boolean isPay, String tbVideoId) {
        try {
            // Builds the same key as loadVideoPosition: video id, source and episode index, with
            // tbVideoId appended when it is given. Example: id 'v3', source 7, index 2 and
            // tbVideoId 't9' give 'v372t9'.
            final String playVid = tbVideoId == null ? video.getId() + video.getSource() + vi : video.getId() + video.getSource() + vi + tbVideoId;
            QueryBuilder<TbVideo> builder = AppState.daoSession.getTbVideoDao().queryBuilder();
            builder.where(TbVideoDao.Properties.Vid.eq(playVid));
            final TbVideo tbVideo = builder.build().unique();
            // A row with a null or empty vid also counts as missing. The new row comes from
            // buildTbVideo, whose own vid lacks tbVideoId, so it is replaced with playVid before
            // the insert.
            if (tbVideo == null || tbVideo.getVid() == null || tbVideo.getVid().length() == 0) {
                TbVideo video1 = buildTbVideo(video, vi, position);
                Timber.Forest.d(video1.toString(), new Object[0]);
                video1.setVid(playVid);
                Timber.Forest.d(video1.toString(), new Object[0]);
                // isPay can only set isUseCoin to 1; a later unpaid save never clears it.
                if (isPay) {
                    video1.setIsUseCoin(1);
                }

                AppState.daoSession.getTbVideoDao().insert(video1);
            } else {
                if (isPay) {
                    tbVideo.setIsUseCoin(1);
                }

                // An existing row gets the new position and a fresh createTime; all its other
                // fields are kept.
                tbVideo.setPosition(position);
                tbVideo.setCreateTime(System.currentTimeMillis());
                AppState.daoSession.getTbVideoDao().update(tbVideo);
            }

        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Create video task
     */
    public static final void createVideoTask(String taskId, Video video) {
        // Only creates a task when none exists for taskId. The first media's title is read for the
        // log line; a null media list gives a null title.
        try {
            List<Media> logMedias = video.getMedias();
            String firstTitle = null;
            if (logMedias != null) {
                Media firstMedia = logMedias.get(0);
                if (firstMedia != null) {
                    firstTitle = firstMedia.getTitle();
                }
            }
            Timber.Forest.d(video.getTitle() + " " + firstTitle, new Object[0]);

            DownloadVideoTask data = findDownloadTask(taskId);
            if (data == null) {
                // The summary is cleared on the caller's own Video object before it is serialised
                // into videoJson, so the caller sees the change afterwards.
                video.setSummary("");
                DownloadVideoTask item = new DownloadVideoTask();
                item.setType(0);
                item.setTaskKey(taskId);
                item.setVideoJson((new Gson()).toJson(video));
                item.setCreateTime(new Date().getTime());
                item.setTaskState(0);
                // The task stores type 0 for a whole video, against type 1 from createMediaTask,
                // and keeps the source as text.
                item.setSourceId(String.valueOf(video.getSource()));
                List<Media> medias = video.getMedias();
                Media first;
                String mediaTitle;
                if (medias != null && (first = medias.get(0)) != null) {
                    mediaTitle = first.getTitle();
                } else {
                    mediaTitle = null;
                }
                // The title is the video title, a dash and the first media title. Without media,
                // the text 'null' follows the dash, as in 'Movie-null'.
                item.setVideoTitle(video.getTitle() + '-' + mediaTitle);
                List<String> cover = video.getCover();
                if (cover != null && !cover.isEmpty()) {
                    String coverUrl = cover.get(0);
                    if (coverUrl != null) {
                        item.setCover(coverUrl);
                    }
                }

                insertEntity(item);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Save video play config
     */
    public static final void saveVideoPlayConfig(String msg) {
        // Keeps the config in the single row with id 1, which findVideoPlayConfig reads.
        try {
            QueryBuilder<VideoPlayConfig> queryBuilder = AppState.daoSession
                    .getVideoPlayConfigDao().queryBuilder();
            queryBuilder.where(VideoPlayConfigDao.Properties.Id.eq(1));
            VideoPlayConfig config = queryBuilder.build().unique();
            if (config == null) {
                VideoPlayConfig newConfig = new VideoPlayConfig();
                newConfig.setId(1L);
                newConfig.setConfig(msg);
                newConfig.setCreateTime(System.currentTimeMillis());
                newConfig.setExStr("");
                AppState.daoSession.insert(newConfig);
            } else if (!msg.equals(config.getConfig())) {
                config.setCreateTime(System.currentTimeMillis());
                config.setConfig(msg);
                config.setExStr("");
                AppState.daoSession.update(config);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Save history video
     */
    public static final void saveHistoryVideo(VideoProgress progress, Video video) {
        // History rows are keyed by source followed by video id: source 7 and id 'v3' give '7v3'.
        // Watching the same video again therefore updates its row instead of adding one. Key and
        // fields come from progress.video; the separate video argument only supplies the JSON
        // stored in exta.
        try {

            String key = progress.video.getSource() + progress.video.getId();
            QueryBuilder<HistoryVideoDb> queryBuilder = AppState.daoSession
                    .getHistoryVideoDbDao().queryBuilder();
            queryBuilder.where(HistoryVideoDbDao.Properties.Key.eq(key));
            HistoryVideoDb data = queryBuilder.build().unique();
            if (data == null) {
                data = new HistoryVideoDb();
            }

            HistoryVideoDb data2 = data;
            // total and duration arrive as strings. Text that is not a whole number throws
            // NumberFormatException, and nothing is saved.
            data2.setTotal(Long.parseLong(progress.total));
            data2.setDuration(Long.parseLong(progress.duration));
            data2.setIndex(progress.index);
            data2.setTitle(progress.video.getTitle());
            data2.setSummary(progress.video.getSummary());
            data2.setKey(key);
            data2.setVideoId(progress.video.getId());
            data2.setSource(progress.video.getSource());
            List<String> cover = progress.video.getCover();
            if (cover != null && !cover.isEmpty()) {
                data2.setCoverUrl(cover.get(0));
            }

            List<Media> medias = progress.video.getMedias();
            if (medias != null) {
                // The last media's title names the total, and the entry at progress.index names
                // the current one. An index outside the list throws, and the row is not saved.
                data2.setTotalIndexName(medias.get(medias.size() - 1).getTitle());
                data2.setIndexName(medias.get(progress.index).getTitle());
            }

            data2.setCreateTime(System.currentTimeMillis());
            if (video.getMedias() != null) {
                int mediaCount = video.getMedias().size();
                // A video with more than 6 media is stored with an empty media list in its JSON.
                // This also changes the caller's Video object.
                if (mediaCount > 6) {
                    video.setMedias(new ArrayList<>());
                }
            }

            data2.setExta((new Gson()).toJson(video));
            AppState.daoSession.insertOrReplace(data2);
            Timber.Forest.d(data2.toString(), new Object[0]);
            // After each save the table is trimmed once it holds more than 20 rows. A count of 21
            // makes trimHistoryVideos delete the one row ranked 21st by createTime.
            if (countHistoryVideos() > 20L) {
                trimHistoryVideos();
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Build a video TB entity from video and index
     */
    public static final TbVideo buildTbVideo(Video video, int pos, long position) {
        // Builds an unsaved row. Its vid is id, source and pos without any tbVideoId, which is the
        // key saveTbVideoExs1 looks up; saveTbVideoPosition overwrites it with its own key.
        TbVideo tbVideo = new TbVideo();
        tbVideo.setId(video.getId());
        tbVideo.setVideoIndex(pos);
        if (video.getMedias() != null && !video.getMedias().isEmpty()) {
            try {
                List<Media> medias = video.getMedias();
                // A pos outside the media list is caught here and logged, leaving indexTitle unset
                // while the rest of the row is still built.
                tbVideo.setIndexTitle(medias.get(pos).getTitle());
            } catch (Exception e) {
                Timber.Forest.d(video.toString(), new Object[0]);
            }
        }

        if (video.getCover() != null && !video.getCover().isEmpty()) {
            List<String> cover = video.getCover();
            tbVideo.setCover(cover.get(0));
        }

        tbVideo.setPosition(position);
        tbVideo.setSource(video.getSource());
        tbVideo.setVid(video.getId() + video.getSource() + pos);
        tbVideo.setCreateTime(System.currentTimeMillis());
        tbVideo.setVip(video.getVip());
        tbVideo.setTitle(video.getTitle());
        tbVideo.setSummary(video.getSummary());
        return tbVideo;
    }

    /**
     * Count statistics event
     */
    public static final void countStatistic(String name, String child) {

        // Counts events per day, name and child name. The first event of a day creates a row with
        // num 1 and both status flags at 0; each later one adds 1. Example: three calls with
        // ('play', 'home') on one day leave num at 3.
        try {
            Date currentTime = new Date();
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentTime);
            StatisticsSetup record = findStatisticsSetup(day, name, child);
            if (record == null) {
                record = new StatisticsSetup();
                record.setDay(day);
                record.setName(name);
                record.setChildName(child);
                record.setFStatus(0);
                record.setWStatus(0);
                record.setNum(1L);
            } else {
                record.setNum(record.getNum() + 1L);
            }

            // insertOrReplace covers both a new row and an incremented one. Errors from
            // findStatisticsSetup, such as two rows for one key, are caught below.
            insertOrReplaceEntity(record);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Update video play config extension string
     */
    public static final void updateVideoPlayExStr(String exStr) {
        // Does nothing while row 1 does not exist, so saveVideoPlayConfig must have created it
        // first. The next config change made there resets the value written here.
        try {
            QueryBuilder<VideoPlayConfig> queryBuilder = AppState.daoSession
                    .getVideoPlayConfigDao().queryBuilder();
            queryBuilder.where(VideoPlayConfigDao.Properties.Id.eq(1));
            VideoPlayConfig config = queryBuilder.build().unique();
            if (config != null) {
                config.setExStr(exStr);
                AppState.daoSession.update(config);
            }

        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Mark download as complete
     */
    public static final void markDownloadComplete(String key, String targetPath) {
        // Sets status 2. The stored downloadUrl is replaced by targetPath only when targetPath is
        // non-blank; otherwise the earlier value stays. deleteDownloadAndFile later deletes the
        // parent folder of this path.
        try {
            QueryBuilder<DownloadVideo> builder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            builder.where(DownloadVideoDao.Properties.Key.eq(key));
            DownloadVideo v = builder.build().unique();
            if (v != null) {
                v.setStatus(2);
                if (targetPath != null) {
                    if (!StringsKt.isBlank(targetPath)) {
                        v.setDownloadUrl(targetPath);
                    }
                }

                AppState.daoSession.update(v);
                Timber.Forest.d(v.toString(), new Object[0]);
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Update entity in database
     */
    public static final void updateEntity(DbEntity xb) {
        // Logs the entity and the error message, then swallows the error, so the caller carries on
        // as if the update succeeded.
        try {
            AppState.daoSession.update(xb);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.Forest.e(xb.toString(), new Object[0]);
            Timber.Forest.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Add video to download queue
     */
    public static final void addVideoToDownload(final Context context, Video video, int index) {
        // The first media is read only for the log line; with a null media list, 'null' is logged
        // as its id.
        try {
            List<Media> logMedias = video.getMedias();
            String firstMediaId = null;
            if (logMedias != null) {
                Media firstMedia = logMedias.get(0);
                if (firstMedia != null) {
                    firstMediaId = firstMedia.getId();
                }
            }
            Timber.Forest.d(video.getSource() + " " + video.getId() + " " + firstMediaId, new Object[0]);
            List<Media> medias = video.getMedias();
            Media keyMedia;
            String keyMediaId;
            if (medias != null && (keyMedia = medias.get(0)) != null) {
                keyMediaId = keyMedia.getId();
            } else {
                keyMediaId = null;
            }
            // The download key joins source, video id, first media id and index as text. Example:
            // source 7, id 'v3', media id 'm1' and index 0 give '7v3m10'; a null media id is
            // appended as 'null', giving '7v3null0'. createVideoTask writes the task under this
            // same key.
            final String key = new StringBuilder().append(video.getSource()).append(video.getId())
                    .append(keyMediaId).append(index).toString();
            QueryBuilder<DownloadVideo> builder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            builder.where(DownloadVideoDao.Properties.Key.eq(key));
            DownloadVideo data = builder.build().unique();
            // A stored row with a non-empty key means the video is already queued. In that case
            // only a toast is shown, and nothing is written.
            if (data != null) {
                String existingKey = data.getKey();
                if (existingKey != null && existingKey.length() != 0) {
                    // Tells the user that the video is already in the download list
                    final class AddVideoToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                        /**
                         * invoke builds a fresh instance for the given continuation and runs its
                         * body at once, returning Unit; the scope argument is not used.
                         */
                        @Override
                        public final Object invoke(Object scope, Object completion) {
                            CoroutineScope scope2 = (CoroutineScope) scope;
                            Continuation c = (Continuation) completion;
                            AddVideoToastCoroutine coroutine = new AddVideoToastCoroutine(c);
                            Unit unit = Unit.INSTANCE;
                            coroutine.invokeSuspend(unit);
                            return unit;
                        }

                        @Override
                        public final Object invokeSuspend(Object value) {
                            Context appContext = AppUtilities.context;
                            AppUtilities.showInfoToast(appContext.getString(R.string.download_task_added));
                            return Unit.INSTANCE;
                        }

                        public AddVideoToastCoroutine(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public final Continuation create(Object value, Continuation completion) {
                            return new AddVideoToastCoroutine(completion);
                        }
                    }
                    // The toast body is launched through CoroutineHelper with a scope bound to
                    // Dispatchers.Main, and the method returns without touching the database.
                    CoroutineHelper.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new AddVideoToastCoroutine(null), 3);
                    return;
                }
            }

            // New downloads start in status -1, the waiting status that loadDownloadTasks reads.
            // indexName takes the first media title and coverUrl the first cover, when each is
            // present.
            final DownloadVideo entity = new DownloadVideo();
            entity.setKey(key);
            entity.setSource(video.getSource());
            entity.setVideoId(video.getId());
            if (video.getMedias() != null && !video.getMedias().isEmpty()) {
                entity.setIndexName(video.getMedias().get(0).getTitle());
            }

            if (video.getCover() != null && !video.getCover().isEmpty()) {
                entity.setCoverUrl(video.getCover().get(0));
            }

            entity.setIndex(index);
            entity.setStatus(-1);
            entity.setTitle(video.getTitle());
            entity.setSummary(video.getSummary());
            entity.setCreateTime(System.currentTimeMillis());
            insertEntity(entity);
            // The task row shares the download key, and loadDownloadTasks uses that key to join
            // the two tables.
            createVideoTask(key, video);
            // When AppState.ready is true, a new Timer thread posts a type 1 DownloadEvent
            // carrying the key on the default EventBus after 1200 ms. Otherwise a one-time
            // MetaDownloadVideoWorker is enqueued as unique work 'addVideoDownload' with KEEP, so
            // an already queued request is not replaced. ready is then set to true, and later
            // additions post events instead.
            if (AppState.ready) {
                (new Timer()).schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        EventBus.getDefault().post(new DownloadEvent(1, key));
                    }
                }, 1200L);
            } else {
                if (!AppState.ready) {
                    OneTimeWorkRequest.Builder downloaders = new OneTimeWorkRequest.Builder(MetaDownloadVideoWorker.class);
                    // Retries back off linearly, starting from WorkManager's minimum backoff
                    // delay.
                    OneTimeWorkRequest.Builder configured = downloaders.setBackoffCriteria(BackoffPolicy.LINEAR, OneTimeWorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
                    configured.addTag("addVideoDownload");
                    OneTimeWorkRequest downloadWorkRequest = configured.build();
                    WorkManager.getInstance(context).enqueueUniqueWork("addVideoDownload", ExistingWorkPolicy.KEEP, downloadWorkRequest);
                    AppState.ready = true;
                }
            }

            // Tells the user that the download task was added
            final class DownloadTaskToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object value) {
                    Context appContext = AppUtilities.context;
                    String format = appContext.getString(R.string.add_download_format);
                    // The message fills the add_download_format string with the index name taken
                    // from the new row.
                    String message = String.format(format, Arrays.copyOf(new Object[]{entity.getIndexName()}, 1));
                    AppUtilities.showShortMessageToast(message);
                    return Unit.INSTANCE;
                }

                public DownloadTaskToastCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return new DownloadTaskToastCoroutine(completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // Unlike the first toast class, invoke goes through create and casts the
                    // result back before running the body.
                    DownloadTaskToastCoroutine coroutine = (DownloadTaskToastCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            }
            // Launched on the same main-dispatcher scope as the 'already added' toast.
            CoroutineHelper.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new DownloadTaskToastCoroutine(null), 3);
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Update download status
     */
    public static final void updateDownloadStatus(String key, int status) {

        // A key with no row is ignored without any message, and updateEntity swallows write
        // errors.
        try {

            Timber.Forest.d(key, new Object[0]);
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession.getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Key.eq(key));
            DownloadVideo d = queryBuilder.build().unique();
            if (d != null) {
                d.setStatus(status);
                updateEntity(d);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }

    }

    /**
     * Toggle web favorite
     */
    public static final void toggleWebFav(String title, String url) {

        // Favourites are matched by url alone. A stored row is deleted by its id; otherwise a new
        // row is inserted with the given title. A row whose id is null counts as absent, so a new
        // row is inserted beside it.
        try {
            QueryBuilder<WebFavEntity> queryBuilder = AppState.daoSession
                    .getWebFavDbDao().queryBuilder();
            queryBuilder.where(WebFavDbDao.Properties.Url.eq(url));
            WebFavEntity item = queryBuilder.unique();
            if (item == null || item.getId() == null) {
                item = new WebFavEntity();
                item.setTitle(title);
                item.setUrl(url);
                item.setCreateTime(System.currentTimeMillis());
                insertEntity(item);
            } else {
                AppState.daoSession.getWebFavDbDao().deleteByKey(item.getId());
            }

        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Increment player usage count
     */
    public static final void incrementPlayerCount(long source, int type) {
        // Counts, per source, how often each player type was used: 0 adds to ijkNum, 1 to exoNum,
        // 2 to ex1Num and 3 to aliNum. choosePlayerType reads these counts.
        try {
            QueryBuilder<SourcePlayerEntity> queryBuilder = AppState.daoSession
                    .getSourcePlayerDbDao().queryBuilder();
            queryBuilder.where(SourcePlayerDbDao.Properties.Id.eq(source));
            SourcePlayerEntity spdb = queryBuilder.unique();
            if (spdb == null) {
                // A source with no row starts with the source as its id and every count at zero.
                spdb = new SourcePlayerEntity(Long.valueOf(source), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L),
                        Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L));
            }

            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            spdb.setAliNum(spdb.getAliNum() + 1L);
                        }
                    } else {
                        spdb.setEx1Num(spdb.getEx1Num() + 1L);
                    }
                } else {
                    spdb.setExoNum(spdb.getExoNum() + 1L);
                }
            } else {
                spdb.setIjkNum(spdb.getIjkNum() + 1L);
            }

            // The row is written even for a type outside 0 to 3, which changes no count.
            insertOrReplaceEntity(spdb);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Add web media to download queue
     */
    public static final void addWebMediaToDownload(final Context context, final Media media) {

        // Web media are keyed by UrlKeyHelper.toKey of the media url, and the download row and its
        // task share that key.
        try {
            Timber.Forest.d(media.toString(), new Object[0]);
            final String mediaUrl = UrlKeyHelper.toKey(media.getUrl());
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Key.eq(mediaUrl));
            DownloadVideo data = queryBuilder.build().unique();
            if (data != null) {
                String existingKey = data.getKey();
                if (existingKey != null && existingKey.length() != 0) {
                    // Tells the user that the media is already in the download list
                    final class WebMediaTaskToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                        @Override
                        public final Object invoke(Object scope, Object completion) {
                            CoroutineScope scope2 = (CoroutineScope) scope;
                            Continuation c = (Continuation) completion;
                            WebMediaTaskToastCoroutine coroutine = new WebMediaTaskToastCoroutine(c);
                            Unit unit = Unit.INSTANCE;
                            coroutine.invokeSuspend(unit);
                            return unit;
                        }

                        @Override
                        public final Object invokeSuspend(Object value) {
                            AppUtilities.showToastRes(R.string.download_task_added);
                            return Unit.INSTANCE;
                        }

                        public WebMediaTaskToastCoroutine(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public final Continuation create(Object value, Continuation completion) {
                            return new WebMediaTaskToastCoroutine(completion);
                        }
                    }
                    // Same main-dispatcher launch as in addVideoToDownload; the method returns
                    // before writing anything.
                    CoroutineHelper.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new WebMediaTaskToastCoroutine(null), 3);
                    return;
                }
            }

            final DownloadVideo entity = new DownloadVideo();
            entity.setKey(mediaUrl);
            // Type 1 marks a web media download, and status -1 queues it in the same way as
            // addVideoToDownload.
            entity.setType(1);
            entity.setTitle(media.getTitle());
            entity.setType(1);
            entity.setStatus(-1);
            entity.setCreateTime(System.currentTimeMillis());
            insertEntity(entity);
            createMediaTask(mediaUrl, media);

            // Scheduling matches addVideoToDownload, including the shared unique work name and the
            // shared AppState.ready flag. A pending worker enqueued by either method therefore
            // keeps the other from enqueueing a second one.
            if (AppState.ready) {
                (new Timer()).schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        EventBus.getDefault().post(new DownloadEvent(1, mediaUrl));
                    }
                }, 1200L);
            } else {
                if (!AppState.ready) {
                    OneTimeWorkRequest.Builder downloaders = new OneTimeWorkRequest.Builder(MetaDownloadVideoWorker.class);
                    OneTimeWorkRequest.Builder configured = downloaders.setBackoffCriteria(BackoffPolicy.LINEAR, OneTimeWorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
                    configured.addTag("addVideoDownload");
                    OneTimeWorkRequest downloadWorkRequest = configured.build();
                    WorkManager.getInstance(context).enqueueUniqueWork("addVideoDownload", ExistingWorkPolicy.KEEP, downloadWorkRequest);
                    AppState.ready = true;
                }
            }

            // Tells the user that the download task was added
            final class WebMediaDownloadToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object value) {
                    Context appContext = AppUtilities.context;
                    String format = appContext.getString(R.string.add_download_format);
                    Object[] args = new Object[1];
                    String indexName = entity.getIndexName();
                    // indexName is not set on this row here, so the message falls back to the
                    // media title whenever indexName is null.
                    args[0] = indexName == null ? media.getTitle() : indexName;
                    String message = String.format(format, Arrays.copyOf(args, 1));
                    AppUtilities.showShortMessageToast(message);
                    return Unit.INSTANCE;
                }

                public WebMediaDownloadToastCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return new WebMediaDownloadToastCoroutine(completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    WebMediaDownloadToastCoroutine coroutine = (WebMediaDownloadToastCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            }
            CoroutineHelper.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new WebMediaDownloadToastCoroutine(null), 3);

        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Update download URL by ID
     */
    public static final DownloadVideo updateDownloadUrlById(long id, String downloadUrl) {

        // Returns the row found by primary id with the new url set on it, even when the update
        // failed and was only logged. Null means there is no such row or the query failed.
        try {
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Id.eq(id));
            DownloadVideo v = queryBuilder.build().unique();
            if (v != null) {
                try {
                    v.setDownloadUrl(downloadUrl);
                    AppState.daoSession.update(v);
                } catch (Exception e) {
                    Timber.Forest.e(e.toString(), new Object[0]);
                }
            }

            return v;
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    public static final void deleteAllOf(DbEntity item) {
        try {
            // Deletes every row of the table mapped to the argument's runtime class; the
            // argument's own field values play no part.
            AppState.daoSession.deleteAll(item.getClass());
        } catch (Exception e) {
            e.printStackTrace();
            Timber.Forest.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Save extension data for TB video
     */
    public static final void saveTbVideoExs1(Video video, int vi, String s1) {
        // Looks up the key of id, source and vi with no tbVideoId, so it only reaches rows saved
        // with a null tbVideoId. A missing row is created at position 0 with the value already
        // set.
        try {
            QueryBuilder<TbVideo> builder = AppState.daoSession.getTbVideoDao().queryBuilder();
            builder.where(TbVideoDao.Properties.Vid.eq(video.getId() + video.getSource() + vi));
            TbVideo tbVideo = builder.build().unique();
            if (tbVideo != null) {
                tbVideo.setExs1(s1);
                AppState.daoSession.getTbVideoDao().update(tbVideo);
            } else {
                TbVideo item = buildTbVideo(video, vi, 0L);
                item.setExs1(s1);
                AppState.daoSession.getTbVideoDao().insert(item);
            }

        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Delete entity from database
     */
    public static final void deleteEntity(DbEntity xb) {
        try {
            // Errors are printed, logged and swallowed, so callers continue whether or not the row
            // was removed.
            AppState.daoSession.delete(xb);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.Forest.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Delete download task by task key
     */
    public static final void deleteDownloadTask(String taskKey) {
        try {
            QueryBuilder<DownloadVideoTask> queryBuilder = AppState.daoSession
                    .getDownloadVideoTaskDao().queryBuilder();
            queryBuilder.where(DownloadVideoTaskDao.Properties.TaskKey.eq(taskKey));
            DeleteQuery<DownloadVideoTask> deleteQuery = queryBuilder.buildDelete();
            deleteQuery.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
    }

    /**
     * Delete download task and its associated file
     */
    public static final void deleteDownloadTaskAndFile(String key) {
        // Removes the task, its cached media file and the download row for one key. The file is
        // named by DownloadPaths.fileNameFor on the task key inside the media cache folder, and is
        // deleted only when the task has a non-blank videoUrl.
        try {
            QueryBuilder<DownloadVideoTask> queryBuilder = AppState.daoSession
                    .getDownloadVideoTaskDao().queryBuilder();
            queryBuilder.where(DownloadVideoTaskDao.Properties.TaskKey.eq(key));
            DownloadVideoTask task = queryBuilder.unique();
            if (task != null) {
                // File removal has its own try, so a failure there still lets the task row be
                // deleted below.
                try {
                    String videoUrl = task.getVideoUrl();
                    if (videoUrl != null && !StringsKt.isBlank(videoUrl)) {
                        String savedFile = DownloadPaths.fileNameFor(task.getTaskKey());
                        File video = new File(DownloadPaths.Dirs.mediaCacheDir, savedFile);
                        Timber.Forest.d(video.getAbsolutePath(), new Object[0]);
                        CoroutineHelper.deletePath(video.getAbsolutePath());
                    }
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }

                deleteEntity(task);
            }

            // The download row and its folder are removed even when no task row was found.
            deleteDownloadAndFile(key);
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Delete the history entries ranked 21 to 30 by newest creation time
     */
    public static final void trimHistoryVideos() {
        // Sorting newest first and skipping 20 rows keeps the 20 newest. At most 10 older rows go
        // per call, so a table of 35 rows keeps 25 after one call.
        try {
            QueryBuilder<HistoryVideoDb> builder = AppState.daoSession.getHistoryVideoDbDao().queryBuilder();
            builder.orderDesc(HistoryVideoDbDao.Properties.CreateTime);
            builder.offset(20);
            builder.limit(10);
            for (HistoryVideoDb it : builder.list()) {
                AppState.daoSession.delete(it);
            }

        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Delete download and its associated folder/file
     */
    public static final void deleteDownloadAndFile(String key) {
        // Deletes the whole parent folder of the stored downloadUrl, not just the file:
        // 'a/b/c.mp4' removes 'a/b'. The row itself is deleted afterwards, even if removing the
        // folder failed.
        try {
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Key.eq(key));
            DownloadVideo download = queryBuilder.unique();
            if (download != null) {
                try {
                    String downloadUrl = download.getDownloadUrl();
                    if (downloadUrl != null && !StringsKt.isBlank(downloadUrl)) {
                        File home = new File(download.getDownloadUrl());
                        Timber.Forest.d(home.getParent(), new Object[0]);
                        CoroutineHelper.deletePath(home.getParent());
                    }
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }

                deleteEntity(download);
            }
        } catch (Exception e) {
            Timber.Forest.e(e.toString(), new Object[0]);
        }
    }

    /**
     * Toggle small video favorite
     * @return true if added to favorites, otherwise false
     */
    public static final boolean toggleSmallVideoFav(Video video) {
        // Uses the same key as findSmallVideoFav. An existing favourite is deleted and false is
        // returned; a missing one is inserted as type 0 with the whole video as JSON, and true is
        // returned. A video without a channel, or any error, also returns false.
        try {
            if (video.getChannel() == null) {
                return false;
            } else {
                long source = video.getSource();
                ChannelInfo channelInfo = video.getChannel();

                String key = source + channelInfo.getChannelId();
                SmallVideoFavEntity fav = findSmallVideoFav(video);

                if (fav == null) {
                    fav = new SmallVideoFavEntity();
                    fav.setKey(key);
                    fav.setCreateTime((new Date()).getTime());

                    fav.setJsonString((new Gson()).toJson(video));
                    fav.setSource(video.getSource());
                    fav.setType(0);
                    insertEntity(fav);
                    return true;
                } else {
                    deleteEntity(fav);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Count history videos
     */
    public static final long countHistoryVideos() {
        try {
            // A failed count gives 0, so saveHistoryVideo skips trimming in that case.
            return AppState.daoSession.getHistoryVideoDbDao().queryBuilder().count();
        } catch (Exception e) {
            Timber.Forest.e(e);
            return 0L;
        }
    }

    /**
     * Load sorted movie sites
     */
    public static final List<MovieSite> loadSortedMovieSites() {
        // Returns all sites, highest quality first and, within one quality, group in descending
        // order. Unlike loadMovieSites, no quality filter applies.
        List<MovieSite> ret = new ArrayList<>();
        try {
            QueryBuilder<MovieSite> queryBuilder = AppState.daoSession
                    .getMovieSiteDbDao().queryBuilder();
            queryBuilder.orderDesc(MovieSiteDbDao.Properties.Quality);
            queryBuilder.orderDesc(MovieSiteDbDao.Properties.Group);
            List<MovieSite> list = queryBuilder.build().list();
            if (list == null || list.isEmpty()) {
                return ret;
            }
            for (MovieSite item : list) {
                ret.add(item);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return ret;
    }
    /**
     * Load movie site group names (distinct)
     */
    public static final List<String> loadMovieSiteGroupNames() {
        List<String> dates = new ArrayList<>();
        Cursor cursor;
        try {
            // Reads the distinct group names with raw SQL against the literal table name; a NULL
            // group name comes back as a null entry.
            String sql = "SELECT DISTINCT " + MovieSIteGroupDbDao.Properties.GroupName.columnName + " FROM " + "MOVIE_SITE_GROUP_DB";
            cursor = AppState.daoSession.getDatabase().rawQuery(sql, null);
        } catch (Exception e) {
            Timber.Forest.e(e);
            return dates;
        }
        Cursor c = cursor;
        try {
            if (c.moveToFirst()) {
                do {
                    String item = c.getString(0);
                    dates.add(item);
                } while (c.moveToNext());
            }
        } catch (Throwable t) {
            // If reading fails, the cursor is closed, the error is rethrown and logged, and the
            // names read so far are returned.
            try {
                throw t;
            } catch (Throwable t2) {
                try {
                    CloseableKt.closeFinally(c, t);
                    throw t2;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return dates;
                }
            }
        }
        try {
            CloseableKt.closeFinally(c, null);
            return dates;
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return dates;
    }
    /**
     * Count unread notices (system notices + messages)
     */
    public static final long countUnreadNotices() {
        // Each table is counted for isRead 0 in its own try, so a failure in one still leaves the
        // other's count in the sum.
        long messageCount = 0L;
        long noticeCount;
        try {
            QueryBuilder<MetaSystemNotice> noticeBuilder = AppState.daoSession.getMetaSystemNoticeDao().queryBuilder();
            noticeBuilder.where(MetaSystemNoticeDao.Properties.IsRead.eq(0));
            noticeCount = noticeBuilder.count();
        } catch (Exception e) {
            Timber.Forest.e(e);
            noticeCount = 0L;
        }
        try {
            QueryBuilder<MetaMessage> messageBuilder = AppState.daoSession.getMetaMessageDao().queryBuilder();
            messageBuilder.where(MetaMessageDao.Properties.IsRead.eq(0));
            messageCount = messageBuilder.count();
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return noticeCount + messageCount;
    }

    /**
     * Choose the player type with the highest recorded count for a source
     * 0: IJK, 1: EXO, 2: EX1, 3: ALI
     * @param source Source ID
     * @return Player type
     */
    public static final int choosePlayerType(long source) {
        // Falls back to AppState's play manager type when the source has no counts or the query
        // fails.
        try {
            QueryBuilder<SourcePlayerEntity> queryBuilder = AppState.daoSession
                    .getSourcePlayerDbDao().queryBuilder();
            queryBuilder.where(SourcePlayerDbDao.Properties.Id.eq(source));
            SourcePlayerEntity sourcePlayerDb = queryBuilder.unique();
            if (sourcePlayerDb == null) {
                return AppState.INSTANCE.getPlayManagerType();
            }

            Timber.Forest.d(sourcePlayerDb.getIjkNum() + " | " + sourcePlayerDb.getExoNum(), new Object[0]);

            // A type wins only with a strict lead over all three others. Example: ijk 5, exo 3,
            // ali 0 and ex1 0 returns 0, while a tie such as ijk 4 and exo 4 matches no branch and
            // falls back to the default. ex1Num is only compared against, so a lead by it also
            // ends at the default.
            if (sourcePlayerDb.getIjkNum() > sourcePlayerDb.getExoNum() && sourcePlayerDb.getIjkNum() > sourcePlayerDb.getAliNum() && sourcePlayerDb.getIjkNum() > sourcePlayerDb.getEx1Num()) {
                return 0;
            }

            if (sourcePlayerDb.getExoNum() > sourcePlayerDb.getIjkNum() && sourcePlayerDb.getExoNum() > sourcePlayerDb.getAliNum() && sourcePlayerDb.getExoNum() > sourcePlayerDb.getEx1Num()) {
                return 1;
            }

            if (sourcePlayerDb.getAliNum() > sourcePlayerDb.getExoNum() && sourcePlayerDb.getAliNum() > sourcePlayerDb.getIjkNum() && sourcePlayerDb.getAliNum() > sourcePlayerDb.getEx1Num()) {
                return 3;
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
            return AppState.INSTANCE.getPlayManagerType();
        }

        return AppState.INSTANCE.getPlayManagerType();
    }

    /**
     * Load today's gift records
     * @return List of gift items (daily gifts)
     */
    public static final List<GiftItem> loadGiftRecords(long userId) {
        // Builds today's daily gift list. User gift rows keyed by today's yyyy-MM-dd date give,
        // for each gift id, whether it was received and its record id. Every daily config whose id
        // appears there becomes a GiftItem.
        List<GiftItem> result = new ArrayList<>();

        try {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String key = formatter.format(currentTime);

            QueryBuilder<UserGiftEntity> queryBuilder = AppState.daoSession
                    .getUserGiftDbDao().queryBuilder();
            queryBuilder.where(UserGiftDbDao.Properties.Key.eq(key));
            queryBuilder.orderAsc(UserGiftDbDao.Properties.Id);
            List<UserGiftEntity> gifts = queryBuilder.list();
            Timber.Forest.d(String.valueOf(gifts.size()), new Object[0]);
            Map<Long, Boolean> dict = new LinkedHashMap<>();
            Map<Long, Long> dict2 = new LinkedHashMap<>();
            for (UserGiftEntity m : gifts) {
                Long giftId = m.getGiftId();
                Integer received = m.getReceived();
                // received counts as true only when it equals 1; null or any other value counts as
                // false.
                boolean isReceived = received != null && received == 1;
                // Rows are read in ascending id, so when two rows share a gift id, the later one
                // wins in both maps.
                dict.put(giftId, isReceived);
                giftId = m.getGiftId();
                Long id = m.getId();
                dict2.put(giftId, id);
                Timber.Forest.d(String.valueOf(m.getGiftId()), new Object[0]);
            }

            if (!dict.isEmpty()) {
                // findGiftConfigs(false) returns only daily configs (type 3). It may also reload
                // the gift asset and reset every user gift row when the highest stored version is
                // below AppState.giftConfigVersion.
                ArrayList<GiftConfigEntity> gcs = (ArrayList<GiftConfigEntity>) findGiftConfigs(false);
                for (GiftConfigEntity gift : gcs) {
                    Timber.Forest.d(String.valueOf(gift.getId()), new Object[0]);
                    // The result order follows the config list, not the order of the user rows.
                    if (dict.containsKey(gift.getId())) {
                        Integer giftTimeType = gift.getGiftTimeType();
                        if (giftTimeType != null && giftTimeType == 3) {
                            Timber.Forest.d(String.valueOf(dict.get(gift.getId())), new Object[0]);
                            boolean isReceived = dict.get(gift.getId());
                            long recordId = dict2.get(gift.getId());
                            result.add(GiftItemFactory.INSTANCE.createGiftItem(gift, userId, 0, isReceived, recordId, 3));
                        }
                    }
                }
            }

        } catch (Exception e) {
            Timber.Forest.e(e);
        }

        return result;
    }

    /**
     * Load download duration for a video
     * @param id Download video ID
     * @return Duration, or 0 if unknown
     */
    public static final long loadDownloadDuration(long id) {
        // A missing row, a null duration and a failed query all give 0.
        try {
            QueryBuilder<DownloadVideo> queryBuilder = AppState.daoSession
                    .getDownloadVideoDao().queryBuilder();
            queryBuilder.where(DownloadVideoDao.Properties.Id.eq(id));
            DownloadVideo v = queryBuilder.build().unique();
            if (v != null && v.getDuration() != null) {
                return v.getDuration();
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return 0L;
    }

    /**
     * Find gift config by ID
     * @param id Gift ID
     * @return Gift config entity
     */
    public static final GiftConfigEntity findGiftConfig(long id) {
        // No exception handling: query errors reach the caller, and an unknown id gives null.
        QueryBuilder<GiftConfigEntity> queryBuilder = AppState.daoSession
                .getGiftConfigDbDao().queryBuilder();
        queryBuilder.where(GiftConfigDbDao.Properties.Id.eq(id));
        return queryBuilder.unique();
    }

    /**
     * Find gift configs (weekly or daily)
     * @param isWeekly true for weekly gifts, false for daily gifts
     * @return List of gift configs
     */
    public static final List<GiftConfigEntity> findGiftConfigs(boolean isWeekly) {
        // Uses the stored configs when their highest version reaches AppState.giftConfigVersion;
        // otherwise reloads them from the bundled asset. Type 1 is selected for weekly and type 3
        // for daily.
        try {
            QueryBuilder<GiftConfigEntity> queryBuilder = AppState.daoSession
                    .getGiftConfigDbDao().queryBuilder();
            // Sorting by version in descending order puts the highest version at configs.get(0).
            queryBuilder.orderDesc(GiftConfigDbDao.Properties.Version);
            List<GiftConfigEntity> configs = queryBuilder.list();
            if (!configs.isEmpty() && configs.get(0).getVersion() >= AppState.giftConfigVersion) {
                // Stored config is at least the required version
                int leve = configs.get(0).getVersion();
                List<GiftConfigEntity> ret = new ArrayList<>();
                for (GiftConfigEntity config : configs) {
                    // Only configs of that highest version are returned, and older versions still
                    // in the table are skipped. Example: rows of versions 3, 3 and 2 with required
                    // version 3 yield only matching version-3 rows.
                    if (config.getVersion() == leve) {
                        Integer giftTimeType = config.getGiftTimeType();
                        int targetType = isWeekly ? 1 : 3;
                        if (giftTimeType != null && giftTimeType == targetType) {
                            ret.add(config);
                        }
                    }
                }
                Timber.Forest.d(String.valueOf(ret.size()), new Object[0]);
                return ret;
            } else {
                // Load the config from the bundled asset and reset the user gifts
                final ObjectRef configHolder = new ObjectRef();
                // The holder lets the parser callback replace the list. If the callback gets no
                // text, the list stays empty and nothing is stored.
                configHolder.element = new ArrayList<GiftConfigEntity>();
                Context context = AppUtilities.context;
                final class GiftConfigParser extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        String json = (String) value;
                        if (json != null) {
                            // Gson parses the asset JSON into a config list, using the type held
                            // by GiftConfigListToken.
                            configHolder.element = new Gson().fromJson(json, new GiftConfigListToken().type);
                        }
                        return Unit.INSTANCE;
                    }

                    public GiftConfigParser() {
                        super(1);
                    }
                }
                // readAsset hands the asset text to the parser callback, and configHolder is read
                // right after this call returns.
                AssetReader.readAsset(context, "week_gift.json", new GiftConfigParser());
                // All configs are written in one transaction, each replacing any row with the same
                // key.
                AppState.daoSession.getGiftConfigDbDao().insertOrReplaceInTx((Iterable) configHolder.element);
                // Every user gift row is deleted and the session cache cleared, so later queries
                // return no cached entity from before the reset.
                deleteAllOf(new UserGiftEntity());
                AppState.daoSession.clear();
                List<GiftConfigEntity> ret = new ArrayList<>();
                // A fresh, unreceived user gift row is created for every loaded config, keyed by
                // the current week for weekly gifts and by today's date for all others. Only
                // configs of the requested type are returned. This branch runs again on every call
                // while the highest stored version stays below AppState.giftConfigVersion.
                for (GiftConfigEntity gift : (List<GiftConfigEntity>) configHolder.element) {
                    UserGiftEntity userGift = new UserGiftEntity();
                    String key;
                    Integer giftTimeType = gift.getGiftTimeType();
                    if (giftTimeType != null && giftTimeType == 1) {
                        // Weekly gift
                        Calendar calendar = Calendar.getInstance();
                        calendar.setFirstDayOfWeek(2);
                        int year = calendar.get(1);
                        int weekOfYear = calendar.get(3);
                        // Fields 1 and 3 are YEAR and WEEK_OF_YEAR, counted with Monday as the
                        // first day. The key is the year, a dash and the unpadded week number, and
                        // findCurrentGift builds the same key.
                        key = year + "-" + weekOfYear;
                    } else {
                        // Daily gift
                        Date currentTime = new Date();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        key = formatter.format(currentTime);
                    }
                    userGift.setKey(key);
                    userGift.setGiftId(gift.getId());
                    userGift.setReceived(0);
                    userGift.setExia(gift.getGiftTimeType());
                    insertEntity(userGift);
                    Integer giftTimeType2 = gift.getGiftTimeType();
                    int targetType = isWeekly ? 1 : 3;
                    if (giftTimeType2 != null && giftTimeType2 == targetType) {
                        ret.add(gift);
                    }
                }
                Timber.Forest.d(String.valueOf(ret.size()), new Object[0]);
                return ret;
            }
        } catch (Exception e) {
            // Any failure returns the list from AppUtils.newTreeList.
            return AppUtils.newTreeList(Timber.Forest);
        }
    }

    /**
     * Find current gift for a given type (weekly or daily)
     * @param isWeekly true for weekly gifts, false for daily gifts
     * @return Current gift config entity, or null if no gift available
     */
    public static final GiftConfigEntity findCurrentGift(boolean isWeekly) {
        try {
            String key;
            // The key is the current week for weekly gifts or today's date for daily ones, built
            // the same way as in findGiftConfigs.
            if (isWeekly) {
                // Weekly gift
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(2);
                int year = calendar.get(1);
                int weekOfYear = calendar.get(3);
                key = year + "-" + weekOfYear;
            } else {
                // Daily gift
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                key = formatter.format(currentTime);
            }

            QueryBuilder<UserGiftEntity> queryBuilder = AppState.daoSession
                    .getUserGiftDbDao().queryBuilder();
            queryBuilder.where(UserGiftDbDao.Properties.Key.eq(key));
            queryBuilder.orderAsc(UserGiftDbDao.Properties.Id);
            List<UserGiftEntity> gifts = queryBuilder.list();

            if (!gifts.isEmpty()) {
                // Gifts exist, find current unreceived gift
                for (UserGiftEntity m : gifts) {
                    // The first row in ascending id with received 0 is the current gift. If every
                    // row has been received, the loop ends and null is returned.
                    if (m.getReceived() != null && m.getReceived() == 0) {
                        Long giftId = m.getGiftId();
                        return findGiftConfig(giftId);
                    }
                }
            } else {
                // Need to initialize gifts from config
                ArrayList<GiftConfigEntity> gcs = (ArrayList<GiftConfigEntity>) findGiftConfigs(isWeekly);
                Timber.Forest.d(String.valueOf(gcs.size()), new Object[0]);
                Long firstGiftId = null;
                // Only configs of the requested type get a user gift row here, and the first of
                // them becomes the current gift.
                for (GiftConfigEntity gift : gcs) {
                    Integer giftTimeType = gift.getGiftTimeType();
                    int targetType = isWeekly ? 1 : 3;
                    if (giftTimeType != null && giftTimeType == targetType) {
                        UserGiftEntity userGift = new UserGiftEntity();
                        userGift.setKey(key);
                        userGift.setGiftId(gift.getId());
                        userGift.setReceived(0);
                        userGift.setExia(gift.getGiftTimeType());
                        insertEntity(userGift);
                        // firstGiftId stays null when no config matched. Unboxing it for
                        // findGiftConfig then throws, and the catch returns null.
                        if (firstGiftId == null) {
                            firstGiftId = gift.getId();
                        }
                    }
                }
                // Return first gift as current
                return findGiftConfig(firstGiftId);
            }

        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return null;
    }

    /**
     * Load history videos
     * @param limit Maximum number of records to return
     * @return List of history video entities
     */
    public static final List<HistoryVideoDb> loadHistoryVideos(int limit) {
        // Returns the newest rows first, at most limit of them. A failing query wipes the whole
        // history table before an empty list is returned.
        List<HistoryVideoDb> result;
        try {
            QueryBuilder<HistoryVideoDb> queryBuilder = AppState.daoSession
                    .getHistoryVideoDbDao().queryBuilder();
            queryBuilder.orderDesc(HistoryVideoDbDao.Properties.CreateTime);
            queryBuilder.limit(limit);
            result = queryBuilder.list();
        } catch (Exception e) {
            Timber.Forest.e(e);
            deleteAllOf(new HistoryVideoDb());
            result = new ArrayList<>();
        }
        return result;
    }
}
