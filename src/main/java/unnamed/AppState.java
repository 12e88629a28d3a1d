/*
 * Runs the app's settings logic on top of KeyValueStore and caches many first answers in static
 * fields for the rest of the run. In source selection the stored "g_p_check" state sends
 * getSourceIds to the reject list, the watch list or the remote sites, with the local siteList as
 * the last resort. getSourceIds also records names in siteNames for getSourceName. isNewUser feeds
 * isNotNewUser, getAdUnitIds and the device-version methods, while isVip persists a referral
 * answer once it is true. Dialog and action helpers store local yyyy-MM-dd strings that later
 * calls compare with today.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obvador.framework.db.MovieSiteDbDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Process-wide state holder: every field is static, and INSTANCE exists only so the instance
 * methods can be reached. Nothing here synchronizes access except taskMap and cacheMap, so the
 * plain collections should only be touched from one thread.
 */
public final class AppState {
    /**
     * Stays null until a store update check answers; getLatestVersionCode reports 0 until then and
     * reads availableVersionCode afterwards.
     */
    public static com.google.android.play.core.appupdate.AppUpdateInfo updateInfo;
    public static boolean splashShown;
    public static boolean homeLoaded;
    /** Whether the download worker (unique work "addVideoDownload") has been enqueued. */
    public static boolean ready;
    /**
     * Read without a null check by getSourceConfig, and so by getSource, findSource, getPlatform
     * and loadItems; it must be set before any of them runs.
     */
    public static ConfigListener mSourceConfigListener;
    public static AdController adController;
    public static String pendingReferCode;
    /**
     * These three caches use null for "not computed yet" and true or false once decided;
     * refreshConfig resets all three so the next call reads the store again.
     */
    public static Boolean cachedVipValue;
    public static Boolean cachedNotNewUser;
    public static Boolean cachedNewUser;
    /**
     * Used only by getSourceName's database lookup; if it is null there, the exception is caught
     * and the other-source label comes back.
     */
    public static DaoSession daoSession;
    public static String signature;
    /**
     * Assigned by setCurrentUser and cleared by logout.
     */
    public static AppUser currentUser;
    public static String currentLanguage;
    public static List<VipEventEntity> eventList;
    /**
     * getLoginEntity fills this from the "app_user" JSON on first use; saveLogin replaces it and
     * logout sets it to null.
     */
    public static LoginedEntity loginEntity;
    /**
     * userName and userPassword are caches: a blank value makes getUserName or getUserPassword
     * read the store again, and userPassword holds the decrypted text.
     */
    public static String userName;
    public static String userPassword;
    public static AppInfo appInfo;
    /**
     * Null means not loaded: getThemeList fills it from "YGCatalogList", and saveThemeList
     * replaces it with the filtered list.
     */
    public static List<Catalog> themeList;
    public static String searchKeyword;
    /**
     * Boxed so that null can mean not read yet; getPlaySpeed parses the stored JSON once, and
     * setPlaySpeed overwrites both the cache and the store.
     */
    public static Float playSpeed;
    public static boolean appInForeground;
    /**
     * isTaskIdle treats zero and any negative value as idle.
     */
    public static int runningTaskCount;
    public static final AppState INSTANCE = new AppState();
    /**
     * getDeviceCount returns this when "device_c" is unset, so getCoin, getCoinCount and
     * getBalance share the same default.
     */
    public static int defaultDeviceCount;
    /**
     * Local config entries: the last fallback of getSourceIds and the only input of
     * getSourceIdsByType and getAvailableSites.
     */
    public static List<ConfigEntry> siteList;
    /**
     * Weakly keyed by the boxed typeId. Entries can disappear when the key is collected, so
     * getThemes must be ready to reload from the store on any call.
     */
    public static WeakHashMap<Long, List<Episode>> themeCache;
    public static ArrayList<Catalog> cachedList;
    public static LinkedList<PendingRequest> pendingRequests;
    public static LinkedList<String> messageQueue;
    /**
     * The reference is final, so the list object is never replaced; getTopActivity treats its last
     * element as the top.
     */
    public static final ArrayList<Activity> activities;
    /**
     * Filled once by getGenreMap and never cleared here, so its first content lasts for the whole
     * process.
     */
    public static final LinkedHashMap<String, String> genreMap;
    public static final Stack<PageRecord> pageStack;
    public static final Stack<AppEvent> eventStack;
    public static LinkedHashMap<String, List<Episode>> themeMap;
    public static int currentTab;
    public static final int maxRetryCount;
    public static boolean firstLaunch;
    public static boolean noticeEnabled;
    /**
     * Keyed by each task's getTaskKey; addTask and pushUpdate replace any earlier task under the
     * same key.
     */
    public static ConcurrentHashMap<String, DownloadVideoTask> taskMap;
    public static ConcurrentHashMap<String, String> cacheMap;
    public static MetaPhoneAreaEntity defaultPhoneArea;
    public static String splashUrl;
    public static String channelPrefix;
    public static final ArrayList cachedSources;
    public static int selectedIndex;
    /**
     * The parsed "remote_source" list; getSourceIds fills it only while it is empty.
     */
    public static List<MovieSite> siteEntities;
    /**
     * Maps site id to name. getSourceIds writes an entry for each site that passes its filter, and
     * getSourceName reads them.
     */
    public static HashMap<Long, String> siteNames;
    /**
     * Chosen once per process as 0 or 1. It stays fixed until restart, so getAdUnitId keeps
     * reading the same "ad_unit_id_<bucket>_" keys for the whole run.
     */
    public static final int randomBucket;
    public static ArrayList defaultRejectIds;
    public static ArrayList defaultWatchIds;

    static {
        // The map is created and then discarded; the line has no effect on any field.
        new HashMap<>();
        // A device with no stored "device_c" therefore starts at 500 in getDeviceCount, getCoin
        // and getBalance.
        defaultDeviceCount = 500;
        siteList = new ArrayList<>();
        themeCache = new WeakHashMap<>();
        cachedList = new ArrayList<>();
        pendingRequests = new LinkedList<>();
        messageQueue = new LinkedList<>();
        activities = new ArrayList<>();
        genreMap = new LinkedHashMap<>();
        pageStack = new Stack<>();
        eventStack = new Stack<>();
        themeMap = new LinkedHashMap<>();
        // -1 means no tab selected yet; valid tab indexes start at 0.
        currentTab = -1;
        maxRetryCount = 3;
        firstLaunch = true;
        noticeEnabled = true;
        taskMap = new ConcurrentHashMap<>();
        cacheMap = new ConcurrentHashMap<>();
        // getPhoneArea hands back this same instance whenever nothing usable is stored, so every
        // such caller shares it.
        defaultPhoneArea = new MetaPhoneAreaEntity("中国大陆", "China", "+86");
        splashUrl = "https://r.splash.example/ads/splash?pid=QW-GP-";
        channelPrefix = "QW-GP";
        cachedSources = new ArrayList<>();
        // -1 means nothing selected, the same convention as currentTab.
        selectedIndex = -1;
        siteEntities = new ArrayList<>();
        siteNames = new HashMap<>();
        randomBucket = new Random().nextInt(2);
        // Returned by getRejectSourceIds when no stored "reject_source" list can be read. The same
        // mutable instance is handed to every caller, so a caller that edits it changes the
        // default for everyone.
        defaultRejectIds = new ArrayList<>(Arrays.asList(new Long[]{9000L}));
        // Fallback for getWatchSourceIds. It is a single shared mutable list, like
        // defaultRejectIds.
        defaultWatchIds = new ArrayList<>(Arrays.asList(new Long[]{15L}));
    }

    /**
     * These six wrappers resolve the language the same way: the stored source language, or Chinese
     * when none is stored. The "Category" variants match on entry status through
     * getSourceIdsByType. The plain variants go through getSourceIds, which may answer from the
     * reject/watch lists or from remote sites instead.
     */
    public static List<Long> getSourceIdsCategory1() {
        AppState manager = AppState.INSTANCE;
        String lastLanguage = manager.getSourceLocaleLanguage();
        // Locale.CHINESE.getLanguage() is "zh", so with no stored language only siteList entries
        // whose locale is "zh" can match in the local paths.
        String language = lastLanguage != null ? lastLanguage : Locale.CHINESE.getLanguage();
        return manager.getSourceIdsByType(language, 1);
    }

    /**
     * Type 1 in getSourceIds keeps remote sites that have features, or unnamed status-0 local
     * entries without featureFlag.
     */
    public static List<Long> getSourceIds1() {
        AppState manager = AppState.INSTANCE;
        String lastLanguage = manager.getSourceLocaleLanguage();
        String language = lastLanguage != null ? lastLanguage : Locale.CHINESE.getLanguage();
        return manager.getSourceIds(language, 1);
    }

    /**
     * Type 6 keeps remote sites that allow search, or every unnamed status-0 local entry of the
     * language.
     */
    public static List<Long> getSourceIds6() {
        AppState manager = AppState.INSTANCE;
        String lastLanguage = manager.getSourceLocaleLanguage();
        String language = lastLanguage != null ? lastLanguage : Locale.CHINESE.getLanguage();
        return manager.getSourceIds(language, 6);
    }

    public static List<Long> getSourceIdsCategory3() {
        AppState manager = AppState.INSTANCE;
        String lastLanguage = manager.getSourceLocaleLanguage();
        String language = lastLanguage != null ? lastLanguage : Locale.CHINESE.getLanguage();
        return manager.getSourceIdsByType(language, 3);
    }

    public static List<Long> getSourceIdsCategory2() {
        AppState manager = AppState.INSTANCE;
        String lastLanguage = manager.getSourceLocaleLanguage();
        String language = lastLanguage != null ? lastLanguage : Locale.CHINESE.getLanguage();
        return manager.getSourceIdsByType(language, 2);
    }

    /**
     * Type 3 keeps remote sites marked top, or unnamed status-0 local entries that have topFlag.
     */
    public static List<Long> getSourceIds3() {
        AppState manager = AppState.INSTANCE;
        String lastLanguage = manager.getSourceLocaleLanguage();
        String language = lastLanguage != null ? lastLanguage : Locale.CHINESE.getLanguage();
        return manager.getSourceIds(language, 3);
    }

    /**
     * Passes false, so the stored or built-in website comes back without an added https scheme.
     */
    public final String getDefaultWebsite() {
        return INSTANCE.getWebsite(false);
    }

    /**
     * Linear search over getAvailableSites. Returns null when the id is absent, including whenever
     * g_p_check is not 2, because that list is then empty.
     */
    public final String getAvailableSiteName(long sourceId) {
        // getAvailableSites builds a fresh list on every call; when ids repeat, the name of the
        // first matching entry wins.
        for (ConfigEntry entry : getAvailableSites()) {
            if (entry.id == sourceId) {
                return entry.name;
            }
        }
        return null;
    }

    /**
     * Builds one GuideItem per image, taking the title and info at the same index. Both string
     * arrays must therefore hold at least four entries. If either is shorter, the index exception
     * is caught and the whole list comes back empty rather than partial.
     */
    public final List<GuideItem> getGuideItems() {
        List<GuideItem> guideItemList = new ArrayList<GuideItem>();
        try {
            // Four fixed image addresses in display order. The loop runs once per image, so this
            // list, not the resource arrays, sets the item count.
            List<String> guideImageList = Arrays.asList("https://cdn.buymeacoffee.com/uploads/project_updates/2023/05/863b7ede715154c4273316401db2ad3c.png",
                    "https://cdn.buymeacoffee.com/uploads/project_updates/2023/05/79ac8dfbd45c3b56605f2c3ff1d6bd1b.png",
                    "https://cdn.buymeacoffee.com/uploads/project_updates/2023/05/2801421b0d1b73110470c36693985253.png",
                    "https://cdn.buymeacoffee.com/uploads/project_updates/2023/05/15e696d9e4ead45f25155e0bd7023bd1.png");

            String[] guideSubTitles = FrameworkData.getContext().getResources().getStringArray(R.array.guide_title);
            String[] guideInfo = FrameworkData.getContext().getResources().getStringArray(R.array.guide_info);

            int index = 0;
            for (String guideImage : guideImageList) {
                // Example: with five titles and four infos, four items are built and the fifth
                // title is ignored.
                guideItemList.add(new GuideItem(guideImage, guideSubTitles[index], guideInfo[index]));
                index = index + 1;
            }
        } catch (Exception ex) {
            guideItemList = new ArrayList<GuideItem>();
        }
        return guideItemList;
    }

    // The value stored under the device id has the form "x#extra"; returns the part after '#'
    public final String getUdidExtra() {
        // The key is the device id itself, so each device reads its own entry.
        KeyValueStore kv = KeyValueStore.INSTANCE;
        String value = kv.getStringValue(DeviceIdentity.getUniqueDeviceId(), null);
        // Blank text, such as only spaces, also returns null here before any split is tried.
        if (value == null || StringsKt.isBlank(value)) {
            return null;
        }
        try {
            // Splitting "abc#def" gives ["abc","def"] and returns "def". A value with no '#' gives
            // one part and returns null. Any text after a second '#' is ignored.
            List<String> parts = StringsKt.split(value, new String[]{"#"}, false, 0);
            if (parts.size() == 1) {
                return null;
            }
            return parts.get(1);
        } catch (Exception ex) {
            // The stored entry is cleared whenever parsing throws, so the next call returns null
            // at the blank check.
            KeyValueStore.INSTANCE.setStringValue(DeviceIdentity.getUniqueDeviceId(), null);
            return null;
        }
    }

    /**
     * Passing setVip = true forces a recomputation that bypasses the cached value; null or false
     * uses the cache once it has been set. A true result is written to "is_forever_vip" and is
     * never cleared here, so VIP status can only turn on. Any exception returns false without
     * caching.
     */
    public final boolean isVip(Boolean setVip) {
        try {
            // Example: with a cached false, passing true re-reads the forever flag and the
            // referral count, so a threshold reached since the last check turns VIP on.
            if (cachedVipValue != null && (setVip == null || !setVip)) {
                return cachedVipValue;
            }
            KeyValueStore kv = KeyValueStore.INSTANCE;
            // Checked before the referral rule, so a user who once reached VIP keeps it even if
            // the threshold keys later rise.
            if (kv.getBooleanValue("is_forever_vip", false)) {
                cachedVipValue = true;
                return cachedVipValue;
            }

            // Until the free-VIP deadline only 5 referrals are needed; after it the stored
            // "free_vip_refer_count" applies, which defaults to 10. Example: 6 referrals before
            // the deadline gives VIP, and the same 6 after it does not.
            cachedVipValue = (getMyReferCount() >= (getFreeVipTime() > new Date().getTime() ? 5 : getFreeVipReferCount()));
            Timber.wtf(String.valueOf(cachedVipValue));
            if (cachedVipValue) {
                try {
                    cachedVipValue = true;
                    kv.setBooleanValue("is_forever_vip", true);
                } catch (Exception ex) { Timber.wtf(""); }
            }
            return cachedVipValue;
        } catch (Exception ex) {
            Timber.wtf("");
            return false;
        }
    }

    /**
     * Type codes: 0 speed, 1 play index, 2 download, 3 download coin, 4 HD play. Any other code is
     * treated as needing VIP.
     */
    public final boolean isVipRequired(int type) {
        switch (type) {
            case 1:
                // playIndexNeedVip is a field AppBaseConfig inherits from VipConfig. As in every
                // case, a null appBaseConfig throws here, and nothing in this method catches it.
                return FrameworkData.appBaseConfig.playIndexNeedVip;
            case 2: return FrameworkData.appBaseConfig.getDownloadNeedVip();
            case 3: return FrameworkData.appBaseConfig.getDownloadNeedCoin();
            case 4: return FrameworkData.appBaseConfig.getHdPlayNeedVip();
            case 0: return FrameworkData.appBaseConfig.getSpeedNeedVip();
            default: return true;
        }
    }

    /**
     * The result is cached for the life of the process on first success. Both the local and the
     * remote open counts must be under 7; for example 6 and 8 make the user not new. An exception
     * returns false and leaves the cache null, so the next call tries again.
     */
    public final boolean isNewUser() {
        try {
            if (cachedNewUser != null) {
                Timber.wtf("");
                return cachedNewUser;
            }
            // Both counts default to 0, so a fresh install counts as new. The && short-circuits:
            // when the local count is 7 or more, the remote count is not read at all.
            cachedNewUser = getAppOpenNumCn() < 7 && (getRemoteAppOpenNum() < 7);
            Timber.wtf(String.valueOf(cachedNewUser));
            return cachedNewUser;
        } catch (Exception ex) {
            Timber.wtf("");
        }

        return false;
    }

    /**
     * APP_REVIEW breaks out of the switch on purpose so the review checks after it run. LOVE_US
     * returns inside its case, and every other type returns false.
     */
    public final boolean shouldShowDialog(AppDialogType type) {
        try {
            switch (type) {
                case APP_REVIEW:
                    break;
                case LOVE_US: {
                    // Once markDialogShownToday("app_love_us") has run today, no open count shows
                    // the prompt again until the local date changes.
                    boolean shownToday = isDialogShownToday("app_love_us");
                    Timber.wtf("");
                    if (shownToday) {
                        return false;
                    }
                    // Uses the reported remote open count, the value reportOpenCount saves, not
                    // the local "app_open_num_cn" count.
                    int openNum = getRemoteAppOpenNum();
                    String interval = KeyValueStore.INSTANCE.getStringValue("app_love_us_ad", "3");
                    // The love-us dialog shows on open counts where count % interval == 1. With
                    // the default interval of 3 that is opens 1, 4, 7 and so on. An interval of
                    // "0" throws and the catch returns false.
                    boolean show = openNum % Integer.parseInt(interval) == 1;
                    Timber.wtf("");
                    return show;
                }
                default:
                    return false;
            }
        } catch (Exception ex) {
            Timber.wtf(ex.toString());
            return false;
        }
        // Once the review action has been recorded by markActionDoneToday under any date, the
        // review dialog is never offered again.
        String actionDate = null;
        try {
            // Read in its own try, so a store failure leaves actionDate null and the shown-today
            // and interval checks still decide.
            actionDate = KeyValueStore.INSTANCE.getStringOriginalValue("action-d-app_review_dialog", null);
        } catch (Exception ex) {
            Timber.wtf("");
        }
        try {
            Timber.wtf("");
            if (actionDate != null && !StringsKt.isBlank(actionDate)) {
                return false;
            }
            boolean shownToday = isDialogShownToday("app_review_dialog");
            Timber.wtf("");
            if (shownToday) {
                return false;
            }
            int openNum = getRemoteAppOpenNum();
            String interval = KeyValueStore.INSTANCE.getStringValue("app_interval_review", "3");
            // The remainder here is 0 rather than 1, so with equal intervals the review and
            // love-us dialogs fall on different open counts. With the default of 3 the review
            // shows on opens 3, 6, 9.
            boolean show = openNum % Integer.parseInt(interval) == 0;
            Timber.wtf("");
            return show;
        } catch (Exception ex) {
            Timber.wtf(ex.toString());
            return false;
        }
    }

    /**
     * activities is treated as a stack: the last element added is taken as the top. Returns null
     * when the list is empty.
     */
    public final Activity getTopActivity() {
        ArrayList<Activity> list = activities;
        if (list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * A missing key reads as 0, which is treated as not signed today unless TimeHelper says
     * otherwise. Any failure also counts as not signed.
     */
    public final boolean isSignedToday() {
        boolean signed;
        try {
            signed = TimeHelper.isToday(KeyValueStore.INSTANCE.getLongValue("sign_day_time", 0L));
        } catch (Exception ex) {
            Timber.wtf("");
            signed = false;
        }
        return signed;
    }

    /**
     * With "exv2001" unset, the "1" written to "exv2002" makes isExvEnabled, and so isFreeMode,
     * return true.
     */
    public static void resetSettingFlags() {
        KeyValueStore.INSTANCE.setStringValue("exv2002", "1");
        KeyValueStore.INSTANCE.setStringValue("showSettingGreen", "1");
    }

    /**
     * Returns the stored JSON list of ids when present and parseable; otherwise the shared
     * defaultRejectIds. JSON that parses to null is returned as null.
     */
    public final List<Long> getRejectSourceIds() {
        try {
            Timber.wtf("");
            String result = KeyValueStore.INSTANCE.getStringOriginalValue("reject_source", null);
            if (result != null && !StringsKt.isBlank(result)) {
                Type type = new RejectSourceTypeToken().getType();
                // Example: a stored "[3,17]" comes back as a freshly parsed list holding ids 3 and
                // 17, and the shared default is not involved.
                List<Long> entity = (List<Long>) new Gson().fromJson(result, type);
                return entity;
            }
        } catch (Exception ex) {
            Timber.wtf("");
        }

        return defaultRejectIds;
    }

    /**
     * "g_p_check" decides where ids come from. 0 returns the reject list and 1 returns the watch
     * list; both ignore locale and type. Other values use the remote sites, and then the local
     * siteList when no remote data is stored.
     */
    public final List<Long> getSourceIds(String locale, int type) {
        // A missing "g_p_check" reads as 0, so a fresh install takes this branch before any remote
        // parsing happens.
        if (isGpCheckPending()) {
            return getRejectSourceIds();
        }
        if (KeyValueStore.INSTANCE.getIntValue("g_p_check", 0) == 1) {
            return getWatchSourceIds();
        }
        List<Long> sourceIds = new ArrayList<Long>();
        List<MovieSite> entities = null;
        // The labelled break leaves entities null. That is the only way to reach the local
        // siteList fallback below; once remote sites are loaded, the fallback is never used.
        loadSites:
        try {
            // Remote sites are parsed once and kept in siteEntities. Later changes to
            // "remote_source" are not picked up while the list is non-empty.
            if (siteEntities.isEmpty()) {
                Timber.tag("").d(String.valueOf(siteEntities));
                String result = KeyValueStore.INSTANCE.getStringOriginalValue("remote_source", null);
                if (result == null || StringsKt.isBlank(result)) {
                    break loadSites;
                }
                Type type2 = new SiteEntityListTypeToken().getType();
                // The parsed list replaces siteEntities, and the loop below walks it for the
                // requested type.
                siteEntities = (List<MovieSite>) new Gson().fromJson(result, type2);
                Timber.tag("").d(String.valueOf(siteEntities));
            }
            entities = new ArrayList<>();
            // Each accepted site's name is recorded in siteNames, which getSourceName uses later.
            // Types 1, 2 and 4 share the same feature filter, type 6 filters on search, type 3
            // keeps only top sites, and unknown types add nothing.
            for (MovieSite site : siteEntities) {
                // Example: with type 3 and sites A (top) and B (not top), only A is added to
                // entities and recorded in siteNames.
                switch (type) {
                    case 0:
                        siteNames.put(site.getId(), site.getName());
                        entities.add(site);
                        break;
                    case 1:
                        if (!site.noFeature()) {
                            siteNames.put(site.getId(), site.getName());
                            entities.add(site);
                        }
                        break;
                    case 4:
                        if (!site.noFeature()) {
                            siteNames.put(site.getId(), site.getName());
                            entities.add(site);
                        }
                        break;
                    case 6:
                        if (!site.noSearch()) {
                            siteNames.put(site.getId(), site.getName());
                            entities.add(site);
                        }
                        break;
                    case 2:
                        if (!site.noFeature()) {
                            siteNames.put(site.getId(), site.getName());
                            entities.add(site);
                        }
                        break;

                    case 3:
                        Timber.tag("").d(String.valueOf(site.getTop()));
                        if (site.getTop()) {
                            Timber.tag("").d(site.toString());
                            siteNames.put(site.getId(), site.getName());
                            entities.add(site);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            entities = ListHelper.createAfterLog(Timber.Forest);
        }

        // An empty remote result still returns here with an empty list; it does not fall through
        // to siteList.
        if (entities != null) {
            if (!entities.isEmpty()) {
                for (MovieSite site : entities) {
                    Timber.tag("").d(String.valueOf(site.noSearch()));
                    if (type == 6 && !site.noSearch()) {
                        sourceIds.add(site.getId());
                    } else {
                        sourceIds.add(site.getId());
                    }
                }
            }
            Timber.tag("").d(String.valueOf(sourceIds));
            return sourceIds;
        }

        // Fallback to the locally configured site list; note the name checks select entries without a name
        for (ConfigEntry entry : siteList) {
            // Objects.equals tolerates nulls: a null locale matches only entries whose locale is
            // also null.
            if (Objects.equals(entry.locale, locale)) {
                // getIgnoredSourceIds reads and parses the store again for every entry. Hoist the
                // call if the list grows large.
                if (!getIgnoredSourceIds().contains(entry.id)) {
                    // Only status 0 entries take part here, whereas getSourceIdsByType compares
                    // status with the requested type codes.
                    if (entry.status == 0) {
                        boolean noName = entry.name == null || StringsKt.isBlank(entry.name);
                        if (type == 0) {
                            if (noName) {
                                sourceIds.add(entry.id);
                            }
                        } else if (type == 6) {
                            if (noName) {
                                sourceIds.add(entry.id);
                            }
                        } else if (type == 2) {
                            // Types 2 and 1 split the unnamed entries on featureFlag: type 2 keeps
                            // the flagged ones and type 1 keeps the rest, so together they cover
                            // all of them.
                            if (noName) {
                                if (entry.featureFlag) {
                                    sourceIds.add(entry.id);
                                }
                            }
                        } else if (type == 1) {
                            if (noName) {
                                if (!entry.featureFlag) {
                                    sourceIds.add(entry.id);
                                }
                            }
                        } else if (type == 3) {
                            if (noName) {
                                if (entry.topFlag) {
                                    sourceIds.add(entry.id);
                                }
                            }
                        } else if (type == 4) {
                            if (noName) {
                                if (entry.extraFlag) {
                                    sourceIds.add(entry.id);
                                }
                            }
                        } else if (type == 5) {
                            // Type 5 is the only case that keeps named entries, the kind
                            // getAvailableSites returns, but here limited to the given locale.
                            if (!noName) {
                                sourceIds.add(entry.id);
                            }
                        }
                    }
                }
            }
        }

        // Types outside 0 to 6 match no branch, so the local fallback returns an empty list for
        // them.
        return sourceIds;
    }

    /**
     * Mirror of getRejectSourceIds for "watch_source", falling back to the shared defaultWatchIds.
     */
    public final List<Long> getWatchSourceIds() {
        try {
            Timber.wtf("");
            String result = KeyValueStore.INSTANCE.getStringOriginalValue("watch_source", null);
            if (result != null && !StringsKt.isBlank(result)) {
                Type type = new WatchSourceTypeToken().getType();
                List<Long> entity = (List<Long>) new Gson().fromJson(result, type);
                return entity;
            }
        } catch (Exception ex) {
            Timber.wtf("");
        }

        return defaultWatchIds;
    }

    /**
     * Selects ids from siteList whose status equals any of the given types. It never reads remote
     * sites or "g_p_check". With no types passed, it returns an empty list.
     */
    public final List<Long> getSourceIdsByType(String locale, int... types) {
        List<Long> sourceIds = new ArrayList<Long>();
        for (ConfigEntry entry : siteList) {
            if (Objects.equals(entry.locale, locale)) {
                if (!getIgnoredSourceIds().contains(entry.id)) {
                    // Example: types (1, 3) keep entries with status 1 or 3. The lambda captures
                    // entry, which is fixed within each pass of the loop.
                    if (IntStream.of(types).anyMatch(x -> x == entry.status)) {
                        sourceIds.add(entry.id);
                    }
                }
            }
        }

        return sourceIds;
    }

    /**
     * Maps a tab label to a group: "1" for the first four tabs, "2" for the four source types, "3"
     * for the "mine" and category labels, "4" for anything else. The result is "error" when
     * resources fail, for example when an array has fewer than four items.
     */
    public final String getSourceType(String volName) {
        String sourceType;
        try {
            // Each comparison fetches the array again. Objects.equals lets a null volName fall
            // through to "4" without throwing. The tabs check runs first, so a label found in both
            // arrays gives "1".
            if (Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[0])
                    || Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[1])
                    || Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[2])
                    || Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[3])) {
                sourceType = "1";
            } else if (Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[0])
                    || Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[1])
                    || Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[2])
                    || Objects.equals(volName, FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[3])) {
                sourceType = "2";
            } else if (Objects.equals(volName, FrameworkData.getContext().getString(R.string.mine_text))
                    || Objects.equals(volName, FrameworkData.getContext().getString(R.string.mine_text) + "_member")
                    || Objects.equals(volName, FrameworkData.getContext().getString(R.string.category_text))
                    || Objects.equals(volName, FrameworkData.getContext().getString(R.string.mine_text) + "_small")) {
                sourceType = "3";
            } else {
                sourceType = "4";
            }
        } catch (Exception ex) {
            Timber.wtf("");
            sourceType = "error";
        }
        return sourceType;
    }

    /**
     * Stores today's date as yyyy-MM-dd under "action-d-" + key. shouldShowDialog only checks that
     * this value is non-blank, not which date it holds.
     */
    public final void markActionDoneToday(String key) {
        try {
            key = "action-d-" + key;
            // Locale.CHINA fixes only the format symbols; the day comes from the device's default
            // time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date currentTime = new Date();
            String dateString = formatter.format(currentTime);
            KeyValueStore.INSTANCE.setStringValue(key, dateString);
        } catch (Exception ex) { Timber.wtf(""); }
    }

    /**
     * Ids 1 to 5 index tabs[0..4], so that array needs five items; 6 to 9 index source_type[0..3];
     * 10 to 16 are built from strings. Other ids give "other", and resource failures give "error".
     */
    public final String getTypeName(long typeId) {
        String typeName;
        try {
            // Example: typeId 7 returns source_type[1], and typeId 17 returns "other" without
            // touching resources.
            if (typeId == 1) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[0];
            } else if (typeId == 2) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[1];
            } else if (typeId == 3) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[2];
            } else if (typeId == 4) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[3];
            } else if (typeId == 5) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.tabs)[4];
            } else if (typeId == 6) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[0];
            } else if (typeId == 7) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[1];
            } else if (typeId == 8) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[2];
            } else if (typeId == 9) {
                typeName = FrameworkData.getContext().getResources().getStringArray(R.array.source_type)[3];
            } else if (typeId == 10) {
                typeName = FrameworkData.getContext().getString(R.string.mine_text);
            } else if (typeId == 11) {
                typeName = FrameworkData.getContext().getString(R.string.mine_text) + "_member";
            } else if (typeId == 12) {
                typeName = FrameworkData.getContext().getString(R.string.category_text);
            } else if (typeId == 13) {
                typeName = FrameworkData.getContext().getString(R.string.mine_text) + "_small";
            } else if (typeId == 14) {
                typeName = FrameworkData.getContext().getString(R.string.hot_text);
            } else if (typeId == 15) {
                typeName = FrameworkData.getContext().getString(R.string.hot_text) + "_live";
            } else if (typeId == 16) {
                typeName = FrameworkData.getContext().getString(R.string.hot_text) + "_douban";
            } else {
                typeName = "other";
            }
        } catch (Exception ex) {
            Timber.wtf("");
            typeName = "error";
        }

        return typeName;
    }

    /**
     * Each call returns a new mutable list, so callers may modify it. Unknown type ids get an
     * empty list.
     */
    public final List<String> getFilterKeys(long typeId) {
        if (typeId == 4) {
            return new ArrayList<String>(Arrays.asList("area", "type"));
        } else if (typeId == 9) {
            return new ArrayList<String>(Arrays.asList("area", "lang", "class"));
        } else if (typeId == 8) {
            return new ArrayList<String>(Arrays.asList("area", "class"));
        } else if (typeId == 11) {
            return new ArrayList<String>(Arrays.asList("cate", "area", "type"));
        } else if (typeId == 5) {
            // Type 5 keys are numeric strings, unlike the field names the other types use.
            return new ArrayList<String>(Arrays.asList("200", "300", "400"));
        } else if (typeId == 10) {
            return new ArrayList<String>(Arrays.asList("area"));
        } else {
            return new ArrayList<String>();
        }
    }

    /**
     * The event is posted only when the stored text actually changes, compared case-sensitively.
     * Note that getSourceIds keeps using its already loaded siteEntities.
     */
    public final void setRemoteSource(String source) {
        Timber.wtf("");
        try {
            KeyValueStore kv = KeyValueStore.INSTANCE;
            // Reads with "" as the default, so a first call with an empty source posts nothing. A
            // null source differs from "" and is stored and posted.
            String remoteSource = kv.getStringValue("remote_source", "");
            if (!StringsKt.equals(remoteSource, source, false)) {
                kv.setStringValue("remote_source", source);
                EventBus.getDefault().post(new SourceChangedEvent());
            }
        } catch (Exception ex) {
            Timber.wtf("");
        }
    }

    /**
     * The previous user's password is captured before loginEntity is replaced. When the new
     * password is blank, the old one is copied onto the new user so it is not lost.
     * entity.getUser() must be non-null here, or the call at 646 throws.
     */
    public static void saveLogin(LoginedEntity entity, String password) {
        String secret = null;
        if (loginEntity != null && loginEntity.getUser() != null) {
            secret = loginEntity.getUser().getPasswd();
        }
        loginEntity = entity;
        // Also stores the user name and, when the password is non-blank, its encrypted form under
        // "user_pwd".
        saveUserCredentials(entity.getUser().getName(), password);
        AppUser user = loginEntity != null ? loginEntity.getUser() : null;
        if (password != null && !StringsKt.isBlank(password)) {
            if (user != null) {
                user.setPasswd(password);
            }
        } else {
            if (user != null) {
                user.setPasswd(secret);
            }
        }
        // Persists the merged entity, including the password, as the "app_user" JSON that
        // getLoginEntity reads back.
        KeyValueStore.INSTANCE.setStringValue("app_user", new Gson().toJson(loginEntity));
    }

    /**
     * New users get no ad units. Otherwise the stored count l yields l+1 slots, indexes 0..l.
     * Indexes below 4 get i*10 plus 3..5, and later ones get i*12 plus 1..3. With the default "20"
     * that is 21 values, for example slot 0 in 3..5 and slot 4 in 49..51. A negative count gives
     * an empty list.
     */
    public final List<Integer> getAdUnitIds() {
        try {
            Timber.wtf("");
            // isNotNewUser caches its answer, so whether any slots are built is fixed after the
            // first check of the run.
            if (!isNotNewUser()) {
                return new ArrayList<Integer>();
            }
            String idsConfig = KeyValueStore.INSTANCE.getStringValue("am_unit_001", "20");
            if (idsConfig == null || StringsKt.isBlank(idsConfig)) {
                return new ArrayList<Integer>();
            }
            List<Integer> adUnitIds = new ArrayList<Integer>();
            int l = Integer.parseInt(idsConfig);
            if (l >= 0) {
                // The condition i >= 0 does not end the loop; the break at i == l does, after l +
                // 1 values. Example: "0" gives one value in 3..5.
                for (int i = 0; i >= 0; i++) {
                    if (i < 4) {
                        adUnitIds.add(i * 10 + (new Random().nextInt(3) + 3));
                    } else {
                        adUnitIds.add(i * 12 + (new Random().nextInt(3) + 1));
                    }
                    if (i == l) {
                        break;
                    }
                }
            }

            Timber.wtf(String.valueOf(adUnitIds));
            return adUnitIds;
        } catch (Exception ex) {
            Timber.wtf("");
            // On a parse failure a single slot in 3..5 is returned, never an empty list.
            return new ArrayList<Integer>(Arrays.asList(new Random().nextInt(3) + 3));
        }
    }

    /**
     * Pairs with isDialogShownToday: both format "today" with the same pattern and locale, so the
     * strings compare equal within the same day.
     */
    public final void markDialogShownToday(String key) {
        try {
            key = "dialog-" + key;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date currentTime = new Date();
            String dateString = formatter.format(currentTime);
            KeyValueStore.INSTANCE.setStringValue(key, dateString);
        } catch (Exception ex) { Timber.wtf(ex.toString()); }
    }

    /**
     * Reads the time in epoch milliseconds written by setNextRewardAdTime; 0 means no wait is
     * recorded.
     */
    public final long getNextRewardAdTime(int position) {
        try {
            // Each position has its own key; position 2 reads "next_reword_ad_time_2", the key
            // setNextRewardAdTime writes for it.
            return KeyValueStore.INSTANCE.getLongValue("next_reword_ad_time_" + position, 0L);
        } catch (Exception ex) {
            Timber.wtf("");
            return 0L;
        }
    }

    /**
     * A missing, blank or unparseable value yields an empty list, never null.
     */
    public final List<String> getNoShowPicUrls() {
        List<String> noShowPicUrls = new ArrayList<String>();
        String data = KeyValueStore.INSTANCE.getStringValue("meta_config_no_show_pic", null);
        if (data != null && !StringsKt.isBlank(data)) {
            try {
                Type type = new NoShowPicTypeToken().getType();
                // A JSON "null" makes addAll throw; the catch logs it and the list stays empty.
                noShowPicUrls.addAll((List<String>) new Gson().fromJson(data, type));
            } catch (Exception ex) {
                Timber.wtf(ex.toString());
            }

        }
        return noShowPicUrls;
    }

    public final int getPlayManagerType() {
        // FrameworkData.defaultPlayManagerType applies until "play_manager_type" is stored.
        return KeyValueStore.INSTANCE.getIntValue("play_manager_type", FrameworkData.defaultPlayManagerType);
    }

    /**
     * Example: "30" seconds at now = T stores T + 30000. The multiply is done in int, so values
     * above about 2147483 seconds overflow before being widened. A parse failure stores now +
     * 40000.
     */
    public final void setNextRewardAdTime(int position) {
        try {
            KeyValueStore kv = KeyValueStore.INSTANCE;
            String seconds = kv.getStringOriginalValue("ad_jg_seconds", "30");
            String key = "next_reword_ad_time_" + position;
            long currentTime = System.currentTimeMillis();
            kv.setLongValue(key, currentTime + Integer.parseInt(seconds) * 1000);
        } catch (Exception ex) {
            Timber.wtf("");
            KeyValueStore.INSTANCE.setLongValue("next_reword_ad_time_" + position, System.currentTimeMillis() + 40000);
        }
    }

    /**
     * Empty unless "g_p_check" is exactly 2. Otherwise it keeps named entries with status 0 that
     * are not ignored, which is the complement of the unnamed set used by getSourceIds.
     */
    public final List<ConfigEntry> getAvailableSites() {
        if (hasNoRemaining()) {
            return new ArrayList<>();
        }
        List<ConfigEntry> sites = new ArrayList<>();
        for (ConfigEntry entry : siteList) {
            if (!getIgnoredSourceIds().contains(entry.id)) {
                if (entry.status == 0) {
                    if (entry.name != null && !StringsKt.isBlank(entry.name)) {
                        sites.add(entry);
                    }
                }
            }
        }

        Timber.tag("").d(String.valueOf(sites.size()));
        return sites;
    }

    /**
     * Example: the default of 12 hours adds 43200000 ms. The window is only set when the previous
     * one has expired, so calling this during an active window does not extend it.
     */
    public final void updateNoAdTime() {
        try {
            Timber.wtf("");
            KeyValueStore kv = KeyValueStore.INSTANCE;
            String noAdHourString = kv.getStringValue("s_no_add_hour", "12");
            long currentTime = System.currentTimeMillis();
            // Long.parseLong makes the product a long, so large hour counts do not wrap. Example:
            // "1" gives now + 3600000.
            long noAdTime = currentTime + (1000 * 60 * 60 * Long.parseLong(noAdHourString));

            // Example: while a window still has an hour to run, nothing is stored; once now
            // reaches its end, a fresh window of the configured hours is written.
            if (currentTime >= getNoAdTime()) {
                Timber.wtf("");
                kv.setLongValue("app_no_ad_time", noAdTime);
            }
        } catch (Exception ignored) {
            Timber.wtf("");
        }
    }

    /**
     * The password is decrypted with the user name as input. If the stored name changed after
     * saving, decryption can fail; the error is logged and null or the old cache is returned.
     */
    public static String getUserPassword() {
        // A blank cache means a fresh decrypt attempt. While "user_pwd" is empty or decryption
        // keeps failing, every call goes back to the store.
        if (userPassword == null || StringsKt.isBlank(userPassword)) {
            String encoded = KeyValueStore.INSTANCE.getStringValue("user_pwd", "");
            if (encoded != null && !StringsKt.isBlank(encoded)) {
                try {
                    userPassword = CryptoHelper.decrypt(getUserName(), encoded);
                    Timber.wtf("");
                } catch (Exception ex) { Timber.wtf(ex.toString()); }
            }
        }
        return userPassword;
    }

    /**
     * Stored as JSON text so that getPlaySpeed can read it back through Gson.
     */
    public final void setPlaySpeed(float sPlaySpeed) {
        playSpeed = sPlaySpeed;
        // Example: 1.5f is stored as the JSON text "1.5", which getPlaySpeed parses back into a
        // Float.
        KeyValueStore.INSTANCE.setStringValue("PlaySpeed", new Gson().toJson(sPlaySpeed));
    }

    /**
     * Stored JSON overrides the built-in default. Any parse error, or JSON that yields null, falls
     * back to defaultPhoneArea; a null result fails at 803 and is caught.
     */
    public static MetaPhoneAreaEntity getPhoneArea() {
        try {
            String locale = KeyValueStore.INSTANCE.getStringValue("meta_phone_area", null);
            if (locale != null && !StringsKt.isBlank(locale)) {
                MetaPhoneAreaEntity entity = (MetaPhoneAreaEntity) new Gson().fromJson(locale, MetaPhoneAreaEntity.class);
                Timber.tag("").d(String.valueOf(entity.getCn()));
                return entity;
            }
        } catch (Exception ex) {
            Timber.wtf("");
        }

        return defaultPhoneArea;
    }

    /**
     * Only a higher count is saved and reported, so repeated or stale counts send nothing. Each
     * listener is isolated, so one listener throwing does not stop the others.
     */
    public final void reportOpenCount(int count) {
        int oldCount = getRemoteAppOpenNum();
        // Example: with 5 stored and count 6, 6 is saved and COUNT "6" is reported; a second call
        // with 6 reports nothing.
        if (count > oldCount) {
            saveInt("remote_app_open_num", count);
            HashMap<String, String> params = new HashMap<String, String>();
            String channel = ChannelHelper.getChannel(FrameworkData.getContext());
            // "F" marks a missing or blank channel.
            params.put("V0", (channel == null || StringsKt.isBlank(channel)) ? "F" : ChannelHelper.getChannel(FrameworkData.getContext()));
            params.put("V1", VersionHelper.getVersionName(FrameworkData.getContext()));
            params.put("V2", String.valueOf(VersionHelper.getVersionCode(FrameworkData.getContext())));
            params.put("V3", PackageNameHelper.getAppPackageName());
            params.put("Device_ID", DeviceIdentity.getUniqueDeviceId());
            // Locale.CHINA sets only the format; DAY is the device's local date.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date currentTime = new Date();

            String dateString = formatter.format(currentTime);

            params.put("DAY", dateString);
            params.put("COUNT", String.valueOf(count));

            // The count was saved before this point, so with a null registry it is stored but
            // never reported.
            List<EventListener> listeners = ListenerRegistry.listeners;
            if (listeners != null) {
                for (EventListener listener : listeners) {
                    try {
                        listener.onEvent("A_OPEN_NUM", params);
                    } catch (Exception ignored) { }
                }
            }
        }
    }

    /**
     * The default "1.0f" must be parseable by the Gson wrapper. A stored value that parses to null
     * makes the unboxing at 848 throw.
     */
    public final float getPlaySpeed() {
        if (playSpeed == null) {
            String sValue = KeyValueStore.INSTANCE.getStringValue("PlaySpeed", "1.0f");
            // The parsed value stays cached, so later changes to "PlaySpeed" in the store are not
            // read; only setPlaySpeed changes it.
            playSpeed = (Float) new Gson().fromJson(sValue, new PlaySpeedTypeToken().getType());
        }
        return playSpeed;
    }

    public final void increaseAuthCoin() {
        try {
            KeyValueStore kv = KeyValueStore.INSTANCE;
            // A missing value counts from 0, so the first call stores 1; store failures are
            // swallowed and leave the count unchanged.
            kv.setLongValue("app_user_auth_coin", kv.getLongValue("app_user_auth_coin", 0L) + 1L);
        } catch (Exception ignored) { }
    }

    /**
     * The size() call's result is discarded.
     */
    public final void pushEvent(AppEvent event) {
        Timber.wtf(event.toString());
        eventStack.push(event);
        eventStack.size();
    }

    /**
     * An empty list is cached in memory but not persisted, so after a restart getThemes returns
     * the last non-empty saved list.
     */
    public final void saveThemes(long typeId, List<Episode> themes) {
        themeCache.put(typeId, themes);
        if (!themes.isEmpty()) {
            // Saved under "Theme" plus the id, for example "Theme4", the key getThemes reads back.
            KeyValueStore.INSTANCE.setStringValue("Theme" + typeId, new Gson().toJson(themes));
        }
    }

    public final boolean isPlaySensorEnabled() {
        try {
            // On when unset, but a store failure reads as off.
            return KeyValueStore.INSTANCE.getBooleanValue("play_sensor", true);
        } catch (Exception ex) {
            Timber.wtf("");
            return false;
        }
    }

    /**
     * Setting userPassword to null forces getUserPassword to decrypt the new value on its next
     * call. A blank password leaves the stored encrypted one untouched.
     */
    public static void saveUserCredentials(String username, String password) {
        Timber.wtf("");
        userName = username;
        // The name is written even when the password is blank.
        KeyValueStore.INSTANCE.setStringValue("user_name", username);
        if (password != null && !StringsKt.isBlank(password)) {
            try {
                // The name just set is the key input, so getUserPassword can later decrypt only
                // with this same stored name.
                String p = CryptoHelper.encrypt(userName, password);
                KeyValueStore.INSTANCE.setStringValue("user_pwd", p);
                userPassword = null;
            } catch (Exception ex) {
                Timber.wtf(ex.toString());
            }
        }
    }

    /**
     * Ids above 1000 use the "appcswzdy" keys and default to off; others use "appcsw" and default
     * to on. A version-specific key, suffixed with the version code, takes precedence over the
     * plain key.
     */
    public final boolean isAdSwitchOn(long sourceId) {
        try {
            if (sourceId > 1000) {
                // Example: id 2000 with version code 57 reads "appcswzdy_57" first, then
                // "appcswzdy".
                String value = KeyValueStore.INSTANCE.getStringOriginalValue("appcswzdy" + "_" + VersionHelper.getVersionCode(FrameworkData.getContext()), null);
                if (value == null || StringsKt.isBlank(value)) {
                    value = KeyValueStore.INSTANCE.getStringOriginalValue("appcswzdy", null);
                }
                // Boolean.parseBoolean is true only for "true" in any letter case, so other text
                // such as "1" reads as off.
                return (value != null && !StringsKt.isBlank(value)) ? Boolean.parseBoolean(value) : false;
            }
            String value = KeyValueStore.INSTANCE.getStringOriginalValue("appcsw" + "_" + VersionHelper.getVersionCode(FrameworkData.getContext()), null);
            if (value == null || StringsKt.isBlank(value)) {
                value = KeyValueStore.INSTANCE.getStringOriginalValue("appcsw", null);
            }
            return (value != null && !StringsKt.isBlank(value)) ? Boolean.parseBoolean(value) : true;
        } catch (Exception ex) {
            Timber.wtf("");
            return false;
        }
    }

    /**
     * Indexes 0 to 9 require setting_item to have at least ten entries; unknown indexes return the
     * unknown text.
     */
    public final String getSettingItemName(int i) {
        switch (i) {
            // Not wrapped in a try: a missing resource, or a setting_item array shorter than the
            // index, throws to the caller.
            case 14 : return FrameworkData.getContext().getString(R.string.rate_us);
            case 15 : return FrameworkData.getContext().getString(R.string.earn_coins);
            case 16 : return FrameworkData.getContext().getString(R.string.ad_upm);
            case 0 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[0];
            case 1 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[1];
            case 2 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[2];
            case 3 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[3];
            case 4 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[4];
            case 5 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[5];
            case 6 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[6];
            case 7 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[7];
            case 8 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[8];
            case 9 : return FrameworkData.getContext().getResources().getStringArray(R.array.setting_item)[9];
            case 10 : return FrameworkData.getContext().getResources().getString(R.string.website);
            case 11 : return FrameworkData.getContext().getResources().getString(R.string.input_invitation_code);
            case 12 : return FrameworkData.getContext().getResources().getString(R.string.id_card_text);
            // The two strings are joined with no separator.
            case 13 : return FrameworkData.getContext().getResources().getString(R.string.rate_text) + FrameworkData.getContext().getResources().getString(R.string.rate_text_tag);
            default: return FrameworkData.getContext().getString(R.string.unknow_text);
        }
    }

    /**
     * For new users the stored value only ever increases. For others it is overwritten
     * unconditionally.
     */
    public final void saveDeviceVersion(int v) {
        Timber.wtf("");
        // A failure inside isNewUser makes it return false, and then the value is written without
        // the increase-only check.
        if (isNewUser()) {
            Timber.wtf("");
            if (v > KeyValueStore.INSTANCE.getIntValue("device_v", 0)) {
                KeyValueStore.INSTANCE.setIntValue("device_v", v);
            }
        } else {
            KeyValueStore.INSTANCE.setIntValue("device_v", v);
        }

    }

    /**
     * The per-bucket key "ad_unit_id_<0|1>_<type>" wins. The plain "ad_unit_id_<type>" key and
     * then defaultValue are the fallbacks.
     */
    public final String getAdUnitId(String adType, String defaultValue) {
        KeyValueStore kv;
        String uid;
        try {
            Timber.wtf("");
            int random = randomBucket;
            kv = KeyValueStore.INSTANCE;
            // Example: bucket 1 and adType "banner" try "ad_unit_id_1_banner", then
            // "ad_unit_id_banner", then defaultValue.
            uid = kv.getStringOriginalValue("ad_unit_id_" + random + "_" + adType, null);
        } catch (Exception ex) {
            Timber.wtf("");
            // A failure before kv is assigned goes straight to the plain key with defaultValue.
            return KeyValueStore.INSTANCE.getStringOriginalValue("ad_unit_id_" + adType, defaultValue);
        }
        if (uid != null && !StringsKt.isBlank(uid)) {
            return uid;
        }
        return kv.getStringOriginalValue("ad_unit_id_" + adType, defaultValue);
    }

    public final String getShareInfo() {
        try {
            // The default text is a resource read evaluated before the call, so a resource failure
            // here returns null rather than the default.
            return getStringWithChannel("app_share_info", FrameworkData.getContext().getString(R.string.new_share_info));
        } catch (Exception ignored) {
            Timber.wtf("");
        }
        return null;
    }

    /**
     * Setting a user also stores its expire value through saveDeviceVersion. In state 1, a user
     * with openClient 1 moves "g_p_check" to 2, which enables remote sites and available sites.
     */
    public final void setCurrentUser(AppUser user) {
        currentUser = user;
        // getExpire supplies the "device_v" value that getDeviceVersionTime reads. The user must
        // be non-null, since currentUser is assigned before this dereference.
        saveDeviceVersion(user.getExpire());
        EventBus.getDefault().post(new UserChangedEvent());
        // Only state 1 moves forward; state 0 stays as it is, and state 2 is already the verified
        // state.
        if (KeyValueStore.INSTANCE.getIntValue("g_p_check", 0) == 1 && user.getOpenClient() == 1) {
            markGpVerified();
            EventBus.getDefault().post(new VipActivatedEvent());
        }
    }

    /**
     * A stored null falls back to the built-in URL. The chosen value is always passed through
     * ConfigDecoder before it is returned.
     */
    public static String getBaseUrl() {
        String value = KeyValueStore.INSTANCE.getStringValue("expi101", FrameworkData.appBaseConfig.getBaseUrl());
        if (value == null) {
            value = FrameworkData.appBaseConfig.getBaseUrl();
        }
        return ConfigDecoder.decode(value);
    }

    public final String getShareTitle() {
        try {
            return getStringWithChannel("app_share_title", FrameworkData.getContext().getString(R.string.new_share_title));
        } catch (Exception ignored) {
            Timber.wtf("");
        }
        return null;
    }

    /**
     * Catalogs with id "-1" are dropped before caching and persisting.
     */
    public final void saveThemeList(List<Catalog> themes) {
        ArrayList<Catalog> catalogs = new ArrayList<Catalog>();
        for (Catalog catalog : themes) {
            // "-1".equals(...) tolerates a null catalog id, and such a catalog is kept.
            if (!"-1".equals(catalog.getId())) {
                catalogs.add(catalog);
            }
        }
        themeList = catalogs;

        // The filtered list, not the input, is written as the JSON that getThemeList reads back.
        KeyValueStore.INSTANCE.setStringValue("YGCatalogList", new Gson().toJson(catalogs));
    }

    public final String getHelpUrl() {
        return KeyValueStore.INSTANCE.getStringOriginalValue("app_help_url", FrameworkData.appBaseConfig.getHelpUrl());
    }

    /**
     * Matched by position in the resolution array, from highest to lowest. Unmatched text, or an
     * array shorter than five entries, yields UNKNOW.
     */
    public final Resolution parseResolution(String text) {
        // Fetched outside the try, so a resource failure here throws to the caller; only indexing
        // failures are caught.
        String[] resolutionItems = FrameworkData.getContext().getResources().getStringArray(R.array.resolution);
        try {
            if (Objects.equals(text, resolutionItems[0])) {
                return Resolution.ULTRAHD;
            } else if (Objects.equals(text, resolutionItems[1])) {
                return Resolution.QUADHD;
            } else if (Objects.equals(text, resolutionItems[2])) {
                return Resolution.FULLHD;
            } else if (Objects.equals(text, resolutionItems[3])) {
                return Resolution.HD;
            } else if (Objects.equals(text, resolutionItems[4])) {
                return Resolution.NORMAL;
            }
        } catch (Exception ex) {
            Timber.wtf(ex.toString());
        }
        return Resolution.UNKNOW;
    }

    public final String getLocaleLanguage() {
        String locale;
        try {
            // An unset value reads as "" and, like blank text, returns null.
            locale = KeyValueStore.INSTANCE.getStringValue("app_locale_language", "");
            Timber.wtf(locale);
        } catch (Exception ex) {
            Timber.wtf(ex.toString());
            return null;
        }
        if (locale != null && !StringsKt.isBlank(locale)) {
            return locale;
        }
        return null;
    }

    /**
     * Stored "1" gives BANNER and "0" gives NATIVE. Any other number, a blank value or a parse
     * failure picks one of the two at random on each call.
     */
    public final AdSizeType getAdPlayType(int position, String defaultValue) {
        try {
            String key = "ad_play_random_" + position;
            // Example: a stored "2" is a number but neither 0 nor 1, so it picks at random, like
            // an unset value.
            String playType = KeyValueStore.INSTANCE.getStringOriginalValue(key, defaultValue);

            if (playType != null && !StringsKt.isBlank(playType)) {
                Timber.wtf(playType + "");
                switch (Integer.parseInt(playType)) {
                    case 1: {
                        return AdSizeType.BANNER;
                    }
                    case 0: {
                        return AdSizeType.NATIVE;
                    }
                    default: {
                        int type = new Random().nextInt(2);
                        Timber.wtf(String.valueOf(type));
                        // Random value 1 maps to NATIVE and 0 to BANNER, each half of the time.
                        return type == 1 ? AdSizeType.NATIVE : AdSizeType.BANNER;
                    }
                }
            }
        } catch (Exception ignored) { Timber.wtf(""); }

        int type = new Random().nextInt(2);
        Timber.wtf(String.valueOf(type));
        return type == 1 ? AdSizeType.NATIVE : AdSizeType.BANNER;
    }

    /**
     * Cached separately from cachedNewUser. If isNewUser failed and returned false, this caches
     * true permanently.
     */
    public static boolean isNotNewUser() {
        if (cachedNotNewUser != null) {
            return cachedNotNewUser;
        }
        cachedNotNewUser = !INSTANCE.isNewUser();
        Timber.wtf(String.valueOf(cachedNotNewUser));
        return cachedNotNewUser;
    }

    public final boolean isShowPlayProgress() {
        try {
            return KeyValueStore.INSTANCE.getBooleanValue("show_play_progress", false);
        } catch (Exception ex) {
            Timber.wtf("");
            return false;
        }
    }

    /**
     * When "exv2001" is set, it alone decides the result; otherwise "exv2002" decides.
     * resetSettingFlags sets "exv2002" to "1".
     */
    public static boolean isExvEnabled() {
        // Example: "exv2001" = "0" counts as present, so the result is false even when "exv2002"
        // is "1".
        Boolean isVip2001Setting = !TextUtils.isEmpty(KeyValueStore.INSTANCE.getStringOriginalValue("exv2001", null));
        if (!isVip2001Setting) {
            return TextUtils.equals(KeyValueStore.INSTANCE.getStringOriginalValue("exv2002", "0"), "1");
        } else {
            return TextUtils.equals(KeyValueStore.INSTANCE.getStringValue("exv2001", "0"), "1");
        }
    }

    /**
     * If the lookup throws, id 100 is tried instead. A null listener makes the retry throw too,
     * out of this method.
     */
    public final ChannelItem getSourceConfig(long sourceId) {
        try {
            // Example: if the lookup for id 42 throws, the channel of id 100 is returned instead.
            return mSourceConfigListener.getChannel(sourceId);
        } catch (Exception ex) {
            Timber.wtf(ex.toString());
            return mSourceConfigListener.getChannel(100L);
        }
    }

    public static String getAppPublishUrl() {
        // The stored "exbsn1001" value, or the built-in publish URL, passes through ConfigDecoder;
        // getSignature builds on this result.
        String value = KeyValueStore.INSTANCE.getStringValue("exbsn1001", FrameworkData.appBaseConfig.getAppPublishBaseUrl());
        return ConfigDecoder.decode(value);
    }

    /**
     * The stored value is '#'-separated ids, for example "3#17" gives [3, 17]. An unparseable
     * piece stops parsing there, keeping the ids already added. A blank value gives one empty
     * piece, which fails to parse, so the result is empty.
     */
    public final List<Long> getIgnoredSourceIds() {
        // A new list on each call, which getGreenItems copies once more.
        ArrayList<Long> sourceIds = new ArrayList<>();
        try {
            String result = KeyValueStore.INSTANCE.getStringOriginalValue("s_i_n_01", null);
            if (result != null) {
                List<String> ids = StringsKt.split(result, new String[]{"#"}, false, 0);
                for (String id : ids) {
                    sourceIds.add(Long.parseLong(id));
                }
            }
        } catch (Exception exception) {
            Timber.wtf("");
        }

        return sourceIds;
    }

    /**
     * Computed once and cached for the process. A stored "exs1001" overrides the default built
     * from the publish URL plus the extra text.
     */
    public final String getSignature() {
        // A blank signature counts as unset, so a decode that yields blank text is tried again on
        // the next call.
        if (signature == null || StringsKt.isBlank(signature)) {
            KeyValueStore kv = KeyValueStore.INSTANCE;
            String publishUrl = getAppPublishUrl();
            // The long default is opaque text used only as a suffix to the publish URL; nothing
            // here parses it.
            String extra = kv.getStringOriginalValue("ext1003", "CziPzkdDtE88QWIHHwPRJC5LQaM9qPRBXgz/OuCsMcqsVPMeq+VoTL0Q17+AVXfPZILBW/0VFWaN\n" +
                    "/UMtJ0Ad9QOsva7oiSC7iKHGBCE6UVGXMszsZPSR/TH4purfBlqcRVfgM1OyYbm1qAQZ/rFzSH3x\n" +
                    "3oipoMVgP2AXfevcsWw=");
            // The stored "exs1001" text, or the publish URL plus extra, is decoded once and kept
            // in signature for the rest of the run.
            signature = ConfigDecoder.decode(kv.getStringValue("exs1001", publishUrl + extra));
        }

        return signature;
    }

    public static String getSourceLocaleLanguage() {
        String locale;
        try {
            // The getSourceIds wrappers turn a null from here into the Chinese language code.
            locale = KeyValueStore.INSTANCE.getStringValue("source_locale_language", "");
            Timber.wtf(locale);
        } catch (Exception ex) {
            Timber.wtf(ex.toString());
            return null;
        }
        if (locale != null && !StringsKt.isBlank(locale)) {
            return locale;
        }
        return null;
    }

    /**
     * Lazily restored from "app_user". It stays null when nothing is stored, and isLoggedIn
     * depends on that.
     */
    public final LoginedEntity getLoginEntity() {
        if (loginEntity == null) {
            String userInfo = KeyValueStore.INSTANCE.getStringValue("app_user", "");
            // TextUtils.isEmpty treats "" as nothing stored, and "" is what logout writes.
            if (!TextUtils.isEmpty(userInfo)) {
                Type type = new LoginEntityTypeToken().getType();
                loginEntity = (LoginedEntity) new Gson().fromJson(userInfo, type);
            }
        }
        return loginEntity;
    }

    /**
     * Fixed ids map to resource labels first. Ids in 1000..9999 share the third tab label. Next
     * comes siteNames, filled by getSourceIds, and last the database, with "other" when no name is
     * found.
     */
    public final String getSourceName(long sourceId) {
        try {
            // The checks run in order, so fixed ids such as 1101 and 1102 resolve before the 1000
            // to 9999 range test would claim them.
            if (sourceId == -1) {
                return FrameworkData.getContext().getResources().getString(R.string.douban);
            } else if (sourceId == 4 || sourceId == 1101) {
                return FrameworkData.getContext().getResources().getStringArray(
                        R.array.source_from_string
                )[0];
            } else if (sourceId == 9) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[1];
            } else if (sourceId == 11 || sourceId == 1102) {
                return FrameworkData.getContext().getResources().getStringArray(
                        R.array.source_from_string
                )[2];
            } else if (sourceId == 16) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_sh)[0];
            } else if (sourceId == 17) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_sh)[1];
            } else if (sourceId == 18) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_sh)[2];
            } else if (sourceId == 5) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[3];
            } else if (sourceId == 20) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[9];
            } else if (sourceId == 8) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[4];
            } else if (sourceId == 10) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[5];
            } else if (sourceId == 100) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[6];
            } else if (sourceId == 21) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[10];
            } else if (sourceId == 101 || sourceId == 102) {
                return FrameworkData.getContext().getResources().getString(
                        R.string.tv_live
                );
            } else if (sourceId == 12 || sourceId == 19) {
                return FrameworkData.getContext().getResources().getStringArray(
                        R.array.source_from_string
                )[7];
            } else if (sourceId == 13) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_string)[8];
            } else if (sourceId == 2) {
                return FrameworkData.getContext().getString(R.string.source_from_youtube);
            } else if (sourceId == 201) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[0];
            } else if (sourceId == 207) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[1];
            } else if (sourceId == 203) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[2];
            } else if (sourceId == 204) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[3];
            } else if (sourceId == 205) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[4];
            } else if (sourceId == 202) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[5];
            } else if (sourceId == 206) {
                return FrameworkData.getContext().getResources().getStringArray(R.array.source_from_thai)[6];
            } else if (sourceId == 9000) {
                return FrameworkData.getContext().getResources().getString(R.string.source_from);
            } else if (sourceId == 15 || sourceId == 14) {
                return FrameworkData.getContext().getResources().getString(R.string.quick_see);
            } else if (sourceId >= 1000 && sourceId < 10000) {
                return FrameworkData.getContext().getResources().getStringArray(
                        R.array.tabs
                )[2];
            } else if (siteNames.containsKey(sourceId)) {
                // Reached only for ids that no fixed case matched. siteNames holds a name only
                // after getSourceIds has accepted that site in this run.
                try {
                    return siteNames.get(sourceId);
                } catch (Exception ex) {
                    return FrameworkData.getContext().getString(R.string.source_from) + sourceId;
                }
            } else {
                try {
                    MovieSite site = null;
                    try {
                        // Looks the site up by SiteId. unique() expects at most one row, and any
                        // query exception is caught and treated as no site.
                        QueryBuilder<MovieSite> sites = daoSession.getMovieSiteDbDao().queryBuilder();
                        sites.where(MovieSiteDbDao.Properties.SiteId.eq(sourceId));
                        site = sites.build().unique();
                    } catch (Exception exception) {
                        Timber.wtf(exception.toString());
                        site = null;
                    }

                    String name = site != null ? site.getName() : null;
                    if (name == null || StringsKt.isBlank(name)) {
                        name = FrameworkData.getContext().getString(R.string.source_from_other);
                    }
                    return name;
                } catch (Exception ex) {
                    Timber.wtf(ex.toString());
                    return FrameworkData.getContext().getString(R.string.source_from_other);
                }
            }
        } catch (Exception ex) {
            // Resource failures above end here, giving the source_from text followed by the id,
            // for example that text plus "42" for id 42.
            return FrameworkData.getContext().getString(R.string.source_from) + sourceId;
        }
    }

    public final String getWebsite(Boolean withScheme) {
        String value;
        // A null withScheme counts as false.
        if (withScheme != null && withScheme) {
            value = KeyValueStore.INSTANCE.getStringValue("app_website", FrameworkData.appBaseConfig.getWebsite());
            if (!value.startsWith("http")) {
                value = "https://" + value;
            }
        } else {
            value = KeyValueStore.INSTANCE.getStringValue("app_website", FrameworkData.appBaseConfig.getWebsite());
        }

        return value;
    }

    /**
     * A version-specific key such as "key_<versionCode>" overrides the plain key.
     */
    public final String getStringWithChannel(String key, String defaultValue) {
        try {
            // Example: key "app_share_info" with version code 57 checks "app_share_info_57" first.
            String value = KeyValueStore.INSTANCE.getStringOriginalValue(key + "_" + VersionHelper.getVersionCode(FrameworkData.getContext()), null);
            if (value != null && !StringsKt.isBlank(value)) {
                return value;
            }
            return KeyValueStore.INSTANCE.getStringValue(key, defaultValue);
        } catch (Exception ex) {
            Timber.wtf("");
        }
        return defaultValue;
    }

    public final String getDeviceChannel() {
        // A stored "c001_d" value wins over the channel ChannelHelper reports.
        return KeyValueStore.INSTANCE.getStringOriginalValue("c001_d", ChannelHelper.getChannel(FrameworkData.getContext()));
    }

    public final String getChannelUrl() {
        return KeyValueStore.INSTANCE.getStringValue("tgg1001", FrameworkData.appBaseConfig.getChannelUrl());
    }

    /**
     * A stored list that parses to null is cached as null and returned.
     */
    public final List<Episode> getThemes(long typeId) {
        // A key that holds null still counts as present, so no reload is tried for it while the
        // weak entry lives.
        if (!themeCache.containsKey(typeId)) {
            String themes = KeyValueStore.INSTANCE.getStringValue("Theme" + typeId, null);

            if (!TextUtils.isEmpty(themes)) {
                themeCache.put(typeId, (List<Episode>) new Gson().fromJson(themes, new ThemeListTypeToken().getType()));
            }
        }
        return themeCache.get(typeId);
    }

    /**
     * Ids 101 to 105 map to fixed titles; note 104 and 105 take indexes 4 and 3. Otherwise the
     * entity's own title is used, or a single space when it is blank.
     */
    public final String getEventTitle(VipEventEntity eventEntity) {
        String title;
        try {
            // eventId is an Integer; comparing it with int constants unboxes it, which the null
            // checks guard against.
            Integer eventId = eventEntity.getEventId();
            if (eventId != null && eventId == 101) {
                title = FrameworkData.getContext().getResources().getStringArray(R.array.event_titles)[0];
            } else if (eventId != null && eventId == 102) {
                title = FrameworkData.getContext().getResources().getStringArray(R.array.event_titles)[1];
            } else if (eventId != null && eventId == 103) {
                title = FrameworkData.getContext().getResources().getStringArray(R.array.event_titles)[2];
            } else if (eventId != null && eventId == 105) {
                title = FrameworkData.getContext().getResources().getStringArray(R.array.event_titles)[3];
            } else if (eventId != null && eventId == 104) {
                title = FrameworkData.getContext().getResources().getStringArray(R.array.event_titles)[4];
            } else {
                String eventTitle = eventEntity.getTitle();
                title = (eventTitle == null || StringsKt.isBlank(eventTitle)) ? " " : eventEntity.getTitle();
            }
        } catch (Exception ex) {
            Timber.wtf("");
            // Repeats the title rule, so a resource failure still yields the entity's own title or
            // a space.
            String eventTitle = eventEntity.getTitle();
            title = (eventTitle == null || StringsKt.isBlank(eventTitle)) ? " " : eventEntity.getTitle();
        }
        return title;
    }

    public static String getUserName() {
        if (userName == null || StringsKt.isBlank(userName)) {
            // With no stored name the cache stays "", so the store is read again on every call.
            userName = KeyValueStore.INSTANCE.getStringValue("user_name", "");
        }
        return userName;
    }

    /**
     * A non-numeric stored value returns 0, which makes isVip's post-deadline threshold zero
     * referrals.
     */
    public final int getFreeVipReferCount() {
        try {
            String freeVipReferCount = KeyValueStore.INSTANCE.getStringValue("free_vip_refer_count", "10");
            return Integer.parseInt(freeVipReferCount);
        } catch (Exception ignored) {
            Timber.wtf("");
        }
        return 0;
    }

    public final int getDailyWatchAdMax() {
        try {
            String count = KeyValueStore.INSTANCE.getStringOriginalValue("daily_watch_ad_max", null);
            if (count != null && !StringsKt.isBlank(count)) {
                return Integer.parseInt(count);
            }
        } catch (Exception ignored) {
            Timber.wtf("");
        }
        // Returns 10 when the value is unset, blank or not a number.
        return 10;
    }

    /**
     * A blank channel selects the backup config URL key and default.
     */
    public final String getConfigUrl() {
        String channel = ChannelHelper.getChannel(FrameworkData.getContext());
        if (channel == null || StringsKt.isBlank(channel)) {
            return KeyValueStore.INSTANCE.getStringValue("evup002_back", FrameworkData.appBaseConfig.getConfigUrlBack());
        }
        return KeyValueStore.INSTANCE.getStringValue("evup002", FrameworkData.appBaseConfig.getConfigUrl());
    }

    public static boolean isDialogShownToday(String key) {
        try {
            key = "dialog-" + key;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date currentTime = new Date();
            String dateString = formatter.format(currentTime);

            // Any other stored date, such as yesterday's, gives false, so the flag lapses at the
            // next local day.
            String date = KeyValueStore.INSTANCE.getStringOriginalValue(key, null);
            if (date == null || StringsKt.isBlank(date)) {
                return false;
            } else if (date.equals(dateString)) {
                return true;
            }
        } catch (Exception ex) { Timber.wtf(ex.toString()); }

        return false;
    }

    /**
     * The date is parsed in the device time zone. An unparseable string makes parse return null,
     * so getTime throws and 0 is returned, which is treated as already past.
     */
    public final long getFreeVipTime() {
        try {
            String timeString = KeyValueStore.INSTANCE.getStringValue("free_vip_time_1", "2023-12-30 23:59:59");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // This parse overload returns null instead of throwing on bad text. No locale is
            // passed, so the default locale and time zone apply.
            return sdf.parse(timeString, new ParsePosition(0)).getTime();
        } catch (Exception ignored) {
            Timber.wtf("");
        }
        return 0L;
    }

    /**
     * Filled only on the first call. Whichever set the current site availability selects stays for
     * the process, even if availability changes later.
     */
    public final LinkedHashMap<String, String> getGenreMap() {
        // getAvailableSites runs on every call, even after the map is filled, but its answer
        // matters only the first time.
        boolean enableSources = !getAvailableSites().isEmpty();
        // With sites available the map gets one genre with code "25"; otherwise it gets 28 genres,
        // each mapping a name to its numeric code in insertion order.
        if (genreMap.isEmpty()) {
            if (enableSources) {
                genreMap.put("动画", "25");
            } else {
                genreMap.put("剧情", "11");
                genreMap.put("喜剧", "24");
                genreMap.put("动作", "5");
                genreMap.put("爱情", "13");
                genreMap.put("科幻", "17");
                genreMap.put("动画", "25");
                genreMap.put("悬疑", "10");
                genreMap.put("犯罪", "3");
                genreMap.put("惊悚", "19");
                genreMap.put("恐怖", "20");
                genreMap.put("纪录片", "1");
                genreMap.put("短片", "23");
                genreMap.put("情色", "6");
                genreMap.put("音乐", "14");
                genreMap.put("歌舞", "7");
                genreMap.put("家庭", "28");
                genreMap.put("儿童", "8");
                genreMap.put("传记", "2");
                genreMap.put("历史", "4");
                genreMap.put("战争", "22");
                genreMap.put("西部", "27");
                genreMap.put("奇幻", "16");
                genreMap.put("冒险", "15");
                genreMap.put("灾难", "12");
                genreMap.put("武侠", "29");
                genreMap.put("古装", "30");
                genreMap.put("运动", "18");
                genreMap.put("黑色电影", "31");
            }

        }
        return genreMap;
    }

    /**
     * A stored time already in the future, in epoch seconds, is returned as is. Example: v = 1000
     * and now = 1000 + 2*86400 + 5 gives totalDays 3, so v becomes 260200, just past now. The sum
     * is cast to int and only new users are advanced.
     */
    public final long getDeviceVersionTime() {
        int v = KeyValueStore.INSTANCE.getIntValue("device_v", 0);
        // Seconds, not milliseconds, to match the unit of the stored "device_v" value compared
        // below.
        long currentTimeStamp = (new Date()).getTime() / 1000;
        if (v > currentTimeStamp) {
            return v;
        }
        if (isNewUser()) {
            // Move the stored time forward by whole days until it lies in the future
            int secondsOfDay = 24 * 60 * 60;
            long totalDays = ((currentTimeStamp - v) / secondsOfDay) + 1;
            v = (int) (v + (totalDays * secondsOfDay));
            Timber.wtf("");
            // For new users saveDeviceVersion stores only increases, and v has just grown by at
            // least one day, so the write goes through.
            saveDeviceVersion(v);
        }
        return v;
    }

    /**
     * Version-specific "afcm" overrides the plain key. 240 is used when neither is set or parsing
     * fails.
     */
    public static int getAdInterval() {
        try {
            String value = KeyValueStore.INSTANCE.getStringOriginalValue("afcm" + "_" + VersionHelper.getVersionCode(FrameworkData.getContext()), null);
            if (value == null || StringsKt.isBlank(value)) {
                value = KeyValueStore.INSTANCE.getStringOriginalValue("afcm", null);
            }
            if (value != null && !StringsKt.isBlank(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception ex) {
            Timber.wtf("");
        }

        Timber.wtf("");
        return 240;
    }

    public final List<Catalog> getThemeList() {
        if (themeList == null) {
            String themes = KeyValueStore.INSTANCE.getStringValue("YGCatalogList", null);
            // Nothing stored leaves themeList null, so the store is read again on each call until
            // something is saved.
            if (!TextUtils.isEmpty(themes)) {
                Type type = new CatalogListTypeToken().getType();
                themeList = (List<Catalog>) new Gson().fromJson(themes, type);
            }
        }

        return themeList;
    }

    public final boolean isTaskIdle() {
        return runningTaskCount <= 0;
    }

    /**
     * Despite the name, this is true for every "g_p_check" state except 2.
     */
    public final boolean hasNoRemaining() {
        return KeyValueStore.INSTANCE.getIntValue("g_p_check", 0) != 2;
    }

    public final boolean isGpCheckPending() {
        // A missing value reads as 0, so a fresh install is pending.
        int remaining = KeyValueStore.INSTANCE.getIntValue("g_p_check", 0);
        return remaining == 0;
    }

    public final boolean isC1002Enabled() {
        // Any positive stored count enables it; 0 or a negative value does not.
        boolean isC1002Enabled = (KeyValueStore.INSTANCE.getIntValue("c1002_1", 0)) > 0;
        return isC1002Enabled;
    }

    public final long getNoAdTime() {
        KeyValueStore kv = KeyValueStore.INSTANCE;
        // Epoch milliseconds set by updateNoAdTime; 0 when never set.
        return kv.getLongValue("app_no_ad_time", 0);
    }

    public static boolean isSpecialSource(long sourceId) {
        // isShareSource uses this same set of ids: 2, 14 and 15.
        return sourceId == 14 || sourceId == 2 || sourceId == 15;
    }

    public final boolean isLoggedIn() {
        // getLoginEntity may restore the user from the store, so this can be true without a login
        // in this run.
        return getLoginEntity() != null;
    }

    public final void setLocaleLanguage(String locale) {
        KeyValueStore.INSTANCE.setStringValue("app_locale_language", locale);
    }

    public final void saveInt(String key, int value) { KeyValueStore.INSTANCE.setIntValue(key, value); }

    public final String getMyReferCode() {
        String myCode = KeyValueStore.INSTANCE.getStringValue("my_refer_code", null);
        return myCode;
    }

    public final int getMyReferCount() {
        // isVip compares this with 5 before the free-VIP deadline and with getFreeVipReferCount
        // after it.
        return KeyValueStore.INSTANCE.getIntValue("my_refer_count", 0);
    }

    public final void setDeviceCount(int count) {
        // The same "device_c" key that getDeviceCount, getCoin and getBalance read.
        KeyValueStore.INSTANCE.setIntValue("device_c", count);
    }

    public final int getAppNCount() {
        return KeyValueStore.INSTANCE.getIntValue("app_n_c", 0);
    }

    public final void addTask(DownloadVideoTask task) {
        String key = task.getTaskKey();
        // A task with the same key replaces the earlier one.
        taskMap.put(key, task);
    }

    public final void markGpVerified() {
        // State 2 is the only state in which getAvailableSites returns entries and hasNoRemaining
        // is false.
        KeyValueStore.INSTANCE.setIntValue("g_p_check", 2);
    }

    public final void setMyReferCode(String code) {
        KeyValueStore.INSTANCE.setStringValue("my_refer_code", code);
    }

    public final void markSetupDone(String source) {
        KeyValueStore.INSTANCE.setBooleanValue("setup_" + source, true);
    }

    public final int getRemoteAppOpenNum() {
        // Reads as 0 when no count has been saved.
        return getIntValue("remote_app_open_num");
    }

    public final void setAutoPlay(boolean autoPlay) {
        KeyValueStore.INSTANCE.setBooleanValue("switch_auto_play", autoPlay);
    }

    /**
     * True up to and including the stored end time; the default of 0 means no period.
     */
    public final boolean isInNoAdPeriod() {
        return System.currentTimeMillis() <= getNoAdTime();
    }

    public final void setVideoDownDirType(int z) {
        KeyValueStore.INSTANCE.setIntValue("video_down_dir_type", z);
    }

    public final AdSizeType getDefaultAdPlayType() {
        // Position 2 with a null default, so an unset "ad_play_random_2" picks at random.
        return getAdPlayType(2, null);
    }

    public final boolean isSetupDone(String source) {
        return KeyValueStore.INSTANCE.getBooleanValue("setup_" + source, false);
    }

    public final int getAppOpenNumCn() {
        return getIntValue("app_open_num_cn");
    }

    public final int getIntValue(String key) {
        return KeyValueStore.INSTANCE.getIntValue(key, 0);
    }

    public final boolean isAutoPlay() {
        // On until setAutoPlay(false) stores otherwise.
        return KeyValueStore.INSTANCE.getBooleanValue("switch_auto_play", true);
    }

    public final int getDeviceCount() {
        return KeyValueStore.INSTANCE.getIntValue("device_c", defaultDeviceCount);
    }

    public final int getVideoDownDirType() { return KeyValueStore.INSTANCE.getIntValue("video_down_dir_type", 0); }

    // Other names callers use for the state above, and state only they use.
    public static final AppState instance = INSTANCE;
    /**
     * The same list object as activities, so changes through either name are shared.
     */
    public static final ArrayList<Activity> activityStack = activities;
    public static AppConfigData adProvider;
    public static boolean hasCheckedFlag;
    public static String cachedSource;
    public static String channel;
    public static final List<String> movieSearchList = new ArrayList<>();
    public static final List<String> lastVideoList = new ArrayList<>();

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** True until the GP check has passed (g_p_check != 2). */
    public final boolean shouldSkipGpCheck() {
        return hasNoRemaining();
    }

    /** Drops the cached user flags so they are read again from the settings. */
    public static void refreshConfig() {
        // isNotNewUser is cleared as well; otherwise it would keep its old answer after isNewUser
        // is computed again.
        cachedVipValue = null;
        cachedNewUser = null;
        cachedNotNewUser = null;
    }

    // Download queue state shared by MetaDownloadVideoWorker and the download screens.
    /** Status text of each running task by key (the same map as cacheMap). */
    public static final ConcurrentHashMap<String, String> taskStatus = cacheMap;
    /** Receives the worker's task states; the downloading screen sets it while its view exists. */
    public static volatile DownloadStateListener listener;

    /** Keeps the latest live state of a running task for the download screens. */
    public final void pushUpdate(DownloadVideoTask task) {
        // A null task or a null key is ignored; otherwise the entry for that key is replaced, as
        // in addTask.
        if (task != null && task.getTaskKey() != null) {
            taskMap.put(task.getTaskKey(), task);
        }
    }

    // The names the callers use for members above (the original class reached them through its
    // companion object).
    public static final AppState Companion = INSTANCE;
    public static final AppState AdSettings = INSTANCE;
    /**
     * The same map as siteNames, so it fills only as getSourceIds runs.
     */
    public static final HashMap<Long, String> sourceNameMap = siteNames;

    /** The app's product id sent to the backend as pid: the package name. */
    public static String pid = FrameworkData.getContext() != null ? FrameworkData.getContext().getPackageName() : null;
    /**
     * appPid and newPid copy pid once, when the class initialises, so later changes to pid do not
     * reach them. pid is null if FrameworkData has no context at that point.
     */
    public static String appPid = pid;
    public static String newPid = pid;
    /** Id of the device user from the backend (the uid of postVipEvent); set when the user is initialised. */
    public static String uid;
    /** Ad slot index drawn once per process; -1 until drawn. */
    public static int lastIndex = -1;
    /** Version of the bundled gift config; a stored config older than this is replaced. */
    public static int giftConfigVersion = 1;
    /** Type of the dialog being shown (3: the coin-low dialog may show again). */
    public static int currentDialogType;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /** The user's coin balance (stored as the device count). */
    public static int getCoin() {
        return INSTANCE.getDeviceCount();
    }

    /**
     * getCoinCount and getBalance are further names for the "device_c" read, with a default of
     * 500.
     */
    public final int getCoinCount() {
        return getDeviceCount();
    }

    public final int getBalance() {
        return getDeviceCount();
    }

    /** The user's id as shown for inviting others. */
    public final String getDeviceUserId() {
        // Returns uid as it is, which is null until it is set.
        return uid;
    }

    public final void incrementAuthCoin() {
        increaseAuthCoin();
    }

    public final void markActionToday(String key) {
        markActionDoneToday(key);
    }

    public static void markDialogShown(String key) {
        INSTANCE.markDialogShownToday(key);
    }

    public static boolean canShowDialog(AppDialogType type) {
        return INSTANCE.shouldShowDialog(type);
    }

    public static void handleEvent(AppEvent event) {
        INSTANCE.pushEvent(event);
    }

    public final String getMenuTitle(int i) {
        return getSettingItemName(i);
    }

    public final String getSiteNameById(long sourceId) {
        return getAvailableSiteName(sourceId);
    }

    public final ChannelItem getSource(long sourceId) {
        return getSourceConfig(sourceId);
    }

    /**
     * Static form of getSourceConfig, with the same fallback to id 100.
     */
    public static ChannelItem findSource(long sourceId) {
        return INSTANCE.getSourceConfig(sourceId);
    }

    public static List<String> getInvalidCoverUrls() {
        return INSTANCE.getNoShowPicUrls();
    }

    public static boolean needVip(int type) {
        return INSTANCE.isVipRequired(type);
    }

    public static boolean isLogin() {
        return INSTANCE.isLoggedIn();
    }

    // Further names callers use (settings-backed where the callers show a setting).
    /** The same holder under the name UserHelpPopup reads. */
    public static final AppState shared = INSTANCE;
    /** Whether the movie page shows its top button row. */
    public static boolean topButtonsEnabled = true;
    /** Whether the search page offers the Douban search. */
    public static boolean showDouban = true;
    /** Episodes found by the web sniffer that the player list has yet to show. */
    public static final List<Media> pendingList = new ArrayList<>();
    /** Playback list handed to the TikTok-style player before it starts. */
    public static Object remoteConfig;
    /** True once this device was activated with an invite code (KV user_jhm); set by updateInviteInfoIfNeeded. */
    public static boolean active;

    /**
     * Passing null keeps the cached answer once one exists.
     */
    public final boolean isVip() {
        return isVip(null);
    }

    /** True when VIP features are open to everyone (the exv setting); off by default. */
    public static boolean isFreeMode() {
        return isExvEnabled();
    }

    /**
     * isVipHidden and isVipUnlocked both return the free-mode answer; only the names differ.
     */
    public final boolean isVipHidden() {
        return isFreeMode();
    }

    public final boolean isVipUnlocked() {
        return isFreeMode();
    }

    /** Until the Play check has passed (g_p_check != 2) the app runs in audit mode. */
    public final boolean isAuditMode() {
        return shouldSkipGpCheck();
    }

    /** Ids of the sources of the current check state: rejected ones while pending, else the watch list. */
    public static List<Long> getGpCheckSourceIds() {
        // Only state 0 gives the reject list; any other state gives the watch list. In
        // getSourceIds, by contrast, state 2 reads the sites.
        return INSTANCE.isGpCheckPending() ? INSTANCE.getRejectSourceIds() : INSTANCE.getWatchSourceIds();
    }

    /** All source ids of the source language (type 0). */
    public final List<Long> getSourceIds() {
        // Type 0 keeps every remote site, or every unnamed status-0 local entry of the language.
        String language = getSourceLocaleLanguage();
        return getSourceIds(language != null ? language : Locale.CHINESE.getLanguage(), 0);
    }

    /** Sources whose play progress is kept. */
    public static List<Long> getHistorySources() {
        return INSTANCE.getSourceIds();
    }

    /** Sources shown as recommended (top sites, type 3). */
    public static List<Long> getRecommendIds() {
        return getSourceIds3();
    }

    /** Sources asked for search suggestions (type 6). */
    public static List<Long> platformIds() {
        return getSourceIds6();
    }

    public static ChannelItem getPlatform(long platformId) {
        return INSTANCE.getSourceConfig(platformId);
    }

    public static boolean isAutoSwitchSource() {
        // On by default.
        return KeyValueStore.INSTANCE.getBooleanValue("switch_auto_source", true);
    }

    /** Whether the love-us prompt is on (KV app_love_us), defaulting to the given value. */
    public static boolean isLoveUs(boolean defaultValue) {
        return KeyValueStore.INSTANCE.getBooleanValue("app_love_us", defaultValue);
    }

    /** Reads the invite activation state into active, then runs done. */
    public static void updateInviteInfoIfNeeded(Runnable done) {
        // done runs on the calling thread right after the read.
        active = KeyValueStore.INSTANCE.getBooleanValue("user_jhm", false);
        done.run();
    }

    /** The saved YouGuo catalogs; empty when none are saved. */
    public final List<Catalog> getRecommendList() {
        // Returns a new empty list when nothing is saved, so callers need no null check.
        List<Catalog> list = getThemeList();
        return list != null ? list : new ArrayList<>();
    }

    /** The catalogs kept for the small-video list. */
    public final List getDefaultList() {
        // Returns the live cachedList, not a copy, so every caller shares it.
        return cachedList;
    }

    /** Non-empty when extra sites are on; the movie list then offers anime only (as getGenreMap). */
    public final List<ConfigEntry> limitedCategories() {
        return getAvailableSites();
    }

    public final String getCategoryCode(String name) {
        return getSourceType(name);
    }

    public final boolean isAdTipRead() {
        return KeyValueStore.INSTANCE.getBooleanValue("ad_tip_read", false);
    }

    public final String getReferrer() {
        return KeyValueStore.INSTANCE.getStringOriginalValue("app_referrer", null);
    }

    public final boolean isBlockHidden() {
        return KeyValueStore.INSTANCE.getBooleanValue("block_hidden", false);
    }

    public final boolean isGreenDisabled() {
        // The green switch of the profile tab writes "exv2001" (ConfirmClickListener2).
        return isExvEnabled();
    }

    /** The sources filtered out by the green setting (s_i_n_01). */
    public final ArrayList<Long> getGreenItems() {
        // Returns a fresh copy of the ignored ids.
        return new ArrayList<>(getIgnoredSourceIds());
    }

    /** Version code of the update the store offers; 0 before an update check answered. */
    public final int getLatestVersionCode() {
        return updateInfo != null ? updateInfo.availableVersionCode() : 0;
    }

    public final String getInstallSource() {
        return getDeviceChannel();
    }

    public final String getShareText() {
        return getShareInfo();
    }

    public final String getFollowUsUrl() {
        // Falls back to the website with https added when "app_follow_us_url" is unset.
        return KeyValueStore.INSTANCE.getStringOriginalValue("app_follow_us_url", getWebsite(true));
    }

    public final String getWebBaseUrl() {
        return getWebsite(true);
    }

    public final String getUsername() {
        return getUserName();
    }

    /** Referral VIP: true re-checks the referral count and keeps VIP once reached. */
    public final void setReferVip(Boolean recheck) {
        // isVip's answer is discarded; only its cache and the stored forever flag can change.
        isVip(recheck);
    }

    public final void enableVip() {
        // Sets both the stored flag and the cache, so isVip returns true at once and after a
        // restart.
        KeyValueStore.INSTANCE.setBooleanValue("is_forever_vip", true);
        cachedVipValue = true;
    }

    public final void logout() {
        // Writes "" to "app_user", which getLoginEntity treats as nothing stored, so isLoggedIn
        // stays false until the next saveLogin.
        loginEntity = null;
        currentUser = null;
        KeyValueStore.INSTANCE.setStringValue("app_user", "");
        EventBus.getDefault().post(new UserChangedEvent());
    }

    public final void setOpenNum(int openNum) {
        // Only counts higher than the saved one are stored and reported.
        reportOpenCount(openNum);
    }

    public final void recordAction(String key) {
        markActionDoneToday(key);
    }

    public final boolean isLiveMode() {
        return KeyValueStore.INSTANCE.getBooleanValue("play_live_mode", false);
    }

    public final boolean isOrientationEnabled() {
        return isPlaySensorEnabled();
    }

    /** Sources whose played link may be shared as a web page. */
    public final boolean isShareSource(long sourceId) {
        return isSpecialSource(sourceId);
    }

    public final boolean isTipShown(String key) {
        // Keys are "tip-" plus the key; setTipShown only ever sets them to true.
        return KeyValueStore.INSTANCE.getBooleanValue("tip-" + key, false);
    }

    public final void setTipShown(String key) {
        KeyValueStore.INSTANCE.setBooleanValue("tip-" + key, true);
    }

    public final List<String> getBlockedCovers() {
        return getNoShowPicUrls();
    }

    /** The category title saved for a source on the browse-all screen, or null when none is saved. */
    public final String getSelectedTitle(long sourceId) {
        // Example: source 42 reads "movie_all_title42", with no separator between the prefix and
        // the id.
        return KeyValueStore.getStringValue("movie_all_title" + sourceId, null);
    }

    /** The categories (tabs) of a source, as its first page lists them. */
    public final kotlinx.coroutines.flow.Flow<Episode> loadItems(long sourceId) {
        // Asks for page 0 with a null second argument; getSourceConfig's fallback to id 100
        // applies when the lookup throws.
        return getSourceConfig(sourceId).loadPage(0, null);
    }

    /** Whether the VIP-only categories may be shown: VIP users, or everyone in free mode. */
    public final boolean isUnlocked() {
        // VIP is checked first, so free mode matters only for users who are not VIP.
        return isVip() || isVipUnlocked();
    }

    /** Remembers the source the last shown category belongs to (0 = the category names none). */
    public final void saveSource(long sourceId) {
        // Ids of 0 or below are not stored, so the source saved before stays.
        if (sourceId > 0L) {
            KeyValueStore.setLongValue("movie_category_source", sourceId);
        }
    }
}
