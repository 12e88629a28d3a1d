/*
 * Application class that supplies its BaseApplication parent with content channels, language and
 * ad settings, startup state and a request handler for navigation and update checks. getChannel
 * creates channels on demand and caches them by id in pluginsById, so each id is initialized once
 * per App instance. Much of the setup writes shared static state (AppState, SecurityConfig,
 * RequestHolder, KeywordSearchSource, Pixelbay, ListenerRegistry) and the KeyValueStore, which
 * other classes read later. The request handler acts on whichever activity AppState reports as
 * topmost. Its update check joins the Play update manager, App$a$a and App$a$b.
 */
package com.obvador.anime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.activity.LoginActivity;
import com.obvador.framework.activity.MainActivity;
import com.obvador.framework.activity.WebSourceSearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

import unnamed.AdConfig;
import unnamed.AdMobBanner;
import unnamed.AdMobConfig;
import unnamed.AdPlatform;
import unnamed.AdUnitId;
import unnamed.AdapterCreator;
import unnamed.AdmobNativeManager;
import unnamed.AdsExecutors;
import unnamed.AdsInitListener;
import unnamed.ApiConfig;
import unnamed.AppConfigData;
import unnamed.AppContextModule;
import unnamed.AppEventListener;
import unnamed.AppOpenAdManager;
import unnamed.AppOpenFlags;
import unnamed.AppState;
import unnamed.BackgroundInitTask;
import unnamed.BaseActivity;
import unnamed.BaseApplication;
import unnamed.BaseFragmentActivity;
import unnamed.ChannelItem;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionsUtil;
import unnamed.ComponentBuilder;
import unnamed.ConfigEntry;
import unnamed.ConfigListener;
import unnamed.DSite;
import unnamed.DefaultEventListener;
import unnamed.EventListener;
import unnamed.ExtensionRegistry;
import unnamed.FailureListenerAdapter;
import unnamed.FlagsHolder;
import unnamed.FullScreenAdManager;
import unnamed.GenericSite;
import unnamed.InitFlags;
import unnamed.InitStatusCallback;
import unnamed.KeyValueStore;
import unnamed.KeywordSearchSource;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListenerRegistry;
import unnamed.MobileAdsCore;
import unnamed.MovieApiSource;
import unnamed.Pixelbay;
import unnamed.RequestHandler;
import unnamed.RequestHolder;
import unnamed.SecondaryInitTask;
import unnamed.SecurityConfig;
import unnamed.Site;
import unnamed.Yinghua;
import unnamed.SiteSource100;
import unnamed.VodSiteProvider;
import unnamed.SiteSource13;
import unnamed.StreamingSiteSource;
import unnamed.JssptvSource;
import unnamed.Kkys;
import unnamed.StartupHook;
import unnamed.SuccessListenerAdapter;
import unnamed.UpdateCheckOptions;
import unnamed.UpdateComponent;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public class App extends BaseApplication implements ConfigListener {
    /**
     * Holds channels that are already created and initialized, keyed by the id passed to
     * getChannel; nothing here removes entries.
     */
    public final HashMap<Long, ChannelItem> pluginsById = new HashMap<>();

    @Override
    public ChannelItem getChannel(long id) {
        // A cached channel skips creation and init but still passes through prepareChannel on
        // every call.
        ChannelItem cached = this.pluginsById.get(id);
        if (cached != null) {
            return prepareChannel(cached);
        }
        ChannelItem channel;
        // Fixed ids map to dedicated classes, so id 8 gives a Kkys; an unlisted id such as 42
        // falls through to the site table below.
        if (id == 1101L) {
            channel = new Yinghua();
        } else if (id == 8L) {
            channel = new Kkys();
        } else if (id == 5L) {
            channel = new JssptvSource();
        } else if (id == 13L) {
            channel = new SiteSource13();
        } else if (id == 20L) {
            channel = new StreamingSiteSource();
        } else if (id == 9L) {
            channel = new ApiConfig();
        } else if (id == 21L) {
            channel = new MovieApiSource();
        } else if (id == 1102L) {
            channel = new VodSiteProvider();
        } else if (id == 100L) {
            channel = new SiteSource100();
        } else if (id == 9000L) {
            channel = new Pixelbay();
        } else if (id == 15L) {
            channel = new KeywordSearchSource();
        } else {
            // Other ids are looked up in the site table, which is loaded on first use.
            HashMap<Long, Site> sites = DSite.sites;
            if (sites.isEmpty()) {
                DSite.Companion.loadSites();
            }
            // Ids found in the site table become a DSite and every other id becomes a GenericSite,
            // so every id gets some channel.
            if (sites.containsKey(id)) {
                Objects.requireNonNull(Timber.Forest);
                channel = new DSite(id);
            } else {
                channel = new GenericSite(id);
            }
        }
        // init runs before caching, so a channel whose init throws is not cached and is created
        // again on the next call.
        channel.init();
        this.pluginsById.put(id, channel);
        return prepareChannel(channel);
    }

    @Override
    public AppConfigData getAppConfig() {
        // Chinese and English are the available languages, and Chinese alone forms the primary
        // list; both use Locale codes such as zh and en.
        List languages = CollectionsKt.mutableListOf(Locale.CHINESE.getLanguage(), Locale.ENGLISH.getLanguage());
        List primaryLanguages = CollectionsKt.mutableListOf(Locale.CHINESE.getLanguage());
        return new AppConfigData(languages, primaryLanguages);
    }

    @Override
    public HashMap<Integer, AdConfig> getCustomConfigs() {
        // Besides returning the config map, this method sets global ad state and starts the ads
        // SDK, so calling it has side effects beyond its result.
        HashMap<Integer, AdConfig> refs = new HashMap<>();
        AppState appState = AppState.INSTANCE;
        // Nine ad unit ids, each looked up by key in AppState with a fixed default string, are
        // stored globally in RequestHolder.
        RequestHolder.adUnits = new AdUnitId(appState.getAdUnitId("banner", "ca-app-pub-0000000000000000/0000000001"), appState.getAdUnitId("native", "ca-app-pub-0000000000000000/0000000002"), appState.getAdUnitId("full", "ca-app-pub-0000000000000000/0000000003"), appState.getAdUnitId("reward", "ca-app-pub-0000000000000000/0000000004"), appState.getAdUnitId("love", "ca-app-pub-0000000000000000/0000000005"), appState.getAdUnitId("low", "ca-app-pub-0000000000000000/0000000006"), appState.getAdUnitId("new_reward", "ca-app-pub-0000000000000000/0000000007"), appState.getAdUnitId("remove", "ca-app-pub-0000000000000000/0000000008"), appState.getAdUnitId("ads", "ca-app-pub-0000000000000000/0000000009"));
        Integer platform = AdPlatform.ADMOB.getValue();
        // The four ad managers go into static SecurityConfig fields before the SDK starts.
        SecurityConfig.openAdManager = new AppOpenAdManager();
        SecurityConfig.bannerAdManager = new AdMobBanner();
        SecurityConfig.nativeAdManager = new AdmobNativeManager();
        SecurityConfig.fullScreenAdManager = new FullScreenAdManager();
        Context applicationContext = getApplicationContext();
        AdsInitListener initListener = AdsInitListener.INSTANCE;
        MobileAdsCore mobileAds = MobileAdsCore.getInstance();
        // The ads SDK is started once; later calls only queue or notify the listener.
        initAds:
        {
            // Under the lock there are three cases. If a start is in progress, the listener is
            // queued. If the start has finished, the listener gets the current status at once.
            // Otherwise this call claims the start by setting initializing and queues the
            // listener.
            synchronized (mobileAds.lock) {
                if (mobileAds.initializing) {
                    mobileAds.listeners.add(initListener);
                    break initAds;
                }
                if (mobileAds.initialized) {
                    initListener.onComplete(mobileAds.getStatus());
                    break initAds;
                }
                mobileAds.initializing = true;
                mobileAds.listeners.add(initListener);
            }
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (mobileAds.managerLock) {
                try {
                    // A RemoteException while the manager is set up is only logged, and the start
                    // still goes ahead below.
                    mobileAds.ensureManager(applicationContext);
                    mobileAds.manager.registerListener(new InitStatusCallback(mobileAds));
                    mobileAds.manager.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(mobileAds.requestConfiguration);
                    Objects.requireNonNull(mobileAds.requestConfiguration);
                } catch (RemoteException e) {
                    Log.e("Ads", "MobileAdsSettingManager initialization failed", e);
                }
                AppOpenFlags.init(applicationContext);
                // Both off-thread paths also need the background flag. The background executor
                // wins when both init flags are set, and the calling thread is used when neither
                // path applies.
                if ((Boolean) InitFlags.initInBackground.get()
                        && (Boolean) FlagsHolder.instance.flags.get(AppOpenFlags.bgInitFlag)) {
                    Log.i("Ads", "Initializing on bg thread");
                    AdsExecutors.background.execute(new BackgroundInitTask(mobileAds, applicationContext));
                } else if ((Boolean) InitFlags.initInSecondary.get()
                        && (Boolean) FlagsHolder.instance.flags.get(AppOpenFlags.bgInitFlag)) {
                    AdsExecutors.secondary.execute(new SecondaryInitTask(mobileAds, applicationContext));
                } else {
                    Log.i("Ads", "Initializing on calling thread");
                    mobileAds.startInitialization(applicationContext);
                }
            }
        }
        // The returned map has a single entry, keyed by the AdMob platform value.
        refs.put(platform, new AdMobConfig());
        return refs;
    }

    @Override
    public List<ConfigEntry> getConfigList() {
        // Seven entries, all Chinese, and each id has a dedicated class in getChannel. Only id 8
        // sets the boolean flag, and ids 1101 and 1102 have no category name.
        List configs = CollectionsKt.mutableListOf(new ConfigEntry[]{new ConfigEntry(1101L, Locale.CHINESE.getLanguage(), false, null, 120), new ConfigEntry(1102L, Locale.CHINESE.getLanguage(), false, null, 120), new ConfigEntry(8L, Locale.CHINESE.getLanguage(), true, "动漫", 16), new ConfigEntry(5L, Locale.CHINESE.getLanguage(), false, "动漫", 24), new ConfigEntry(21L, Locale.CHINESE.getLanguage(), false, "动漫", 24), new ConfigEntry(20L, Locale.CHINESE.getLanguage(), false, "动漫", 24), new ConfigEntry(9L, Locale.CHINESE.getLanguage(), false, "动漫", 24)});
        return configs;
    }

    @Override
    public void initEnvironment() {
    }

    @Override
    public void initModules() {
        AppState.cachedSource = "https://source.video-app.example";
        // The default listener comes first, then this app's listener.
        ListenerRegistry.listeners = CollectionsKt.arrayListOf(new EventListener[]{new DefaultEventListener(), new AppEventListener(this)});
        new StartupHook();
        // getProcessName exists from API 28 on, and WebView needs its own data directory suffix in
        // each extra process that uses it. The main process, whose name equals the package name,
        // keeps the default directory.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName();
            if (!Intrinsics.areEqual(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        AppState.channel = "DM-GP";
        // channel must be set first because it is appended here: a stored prefix P gives P
        // followed by DM-GP and a dash.
        AppState.splashUrl = new StringBuilder(KeyValueStore.INSTANCE.getStringValue("splash_url", "https://ads.anime-app.example/ads/splash?pid=")).append(AppState.channel).append('-').toString();
        // The list has eleven entries with one keyword repeated, and both copies become separate
        // keyword items.
        List hotKeywordsZhCN = Arrays.asList(new String[]{"动漫", "日漫", "漫画", "韩漫", "国产动漫", "欧美动漫", "动漫电影", "日本动漫", "欧美动漫", "最新动漫", "热播动漫"});
        if (!hotKeywordsZhCN.isEmpty()) {
            KeywordSearchSource.keywords = hotKeywordsZhCN;
            ArrayList keywordItems = new ArrayList<>(CollectionsUtil.sizeOrDefault(hotKeywordsZhCN));
            for (String keyword : (List<String>) hotKeywordsZhCN) {
                keywordItems.add(new KeywordSearchSource.Keyword(keyword));
            }
            KeywordSearchSource.keywordItems = CollectionsKt.toList(keywordItems);
        }
        // Prefer Chinese when supported, otherwise the first supported language.
        List<String> languages = Pixelbay.languages;
        // Example: languages [en, zh] give zh and [en, ja] give en; a list without zh must hold at
        // least one entry.
        Pixelbay.locale = !languages.contains("zh") ? languages.get(0) : "zh";
        List<String> entries = Pixelbay.searchKeywords;
        // The index is 3886 modulo the list size, so a list of 10 entries gives index 6; the list
        // must not be empty.
        Pixelbay.searchQuery = entries.get(3886 % entries.size());
        // This reads locale, so it must run after locale is chosen.
        Pixelbay.cleanTitles = Pixelbay.scriptLanguages.contains(Pixelbay.locale);
    }

    @Override
    public void saveAppWebsites() {
        // The value is stored as label#url pairs joined by semicolons, and the store link ends
        // with this app's package name.
        String sb = new StringBuilder("官网#https://www.anime-app.example;谷歌商店#https://play.google.com/store/apps/details?id=").append(getApplicationContext().getPackageName()).toString();
        try {
            // A failed write is swallowed, so startup goes on without the stored value.
            KeyValueStore.INSTANCE.setStringValue("app_websites", sb);
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
    }

    @Override
    public void onAppReady() {
        // Each setting is written in its own try block so that one failing write does not skip the
        // others.
        try {
            KeyValueStore.INSTANCE.setStringValue("app_follow_us_list", "Facebook#https://www.facebook.com/exampleanime;Telegram#https://t.me/example_anime");
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
        try {
            KeyValueStore.INSTANCE.setStringValue("app_follow_fb", "https://www.facebook.com/exampleanime");
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
        try {
            KeyValueStore.INSTANCE.setStringValue("app_follow_ig", "https://www.instagram.com/example_studio");
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
        try {
            KeyValueStore.INSTANCE.setStringValue("app_follow_twt", "https://twitter.com/example_studio");
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
    }

    @Override
    public void ensureReady() {
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void onConfigLoaded() {
    }

    @Override
    public Context getAppContext() {
        // The application itself serves as the context.
        return this;
    }

    @Override
    public String getFilePath() {
        String string = getString(R.string.file_provide);
        return string;
    }

    @Override
    public RequestHandler getRequestHandler() {
        // A new handler object is returned on each call; it keeps no state of its own and reaches
        // activities only through AppState.
        return new RequestHandler() {
            @Override
            public void onReset() {
            }

            @Override
            public void openUrl(String url) {
                // Nothing happens when no activity is on top, and any exception, such as no
                // activity handling the URL, is swallowed.
                try {
                    AppState appState = AppState.INSTANCE;
                    Context mainActivity = appState.getTopActivity();
                    if (mainActivity != null) {
                        Objects.requireNonNull(Timber.Forest);
                        Intent foundIntent = new Intent();
                        foundIntent.setAction("android.intent.action.VIEW");
                        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the URI.
                        foundIntent.setFlags(1);
                        Uri fromFile = Uri.parse(url);
                        foundIntent.setData(fromFile);
                        mainActivity.startActivity(foundIntent);
                    }
                } catch (Exception e) {
                    Objects.requireNonNull(Timber.Forest);
                }
            }

            @Override
            public void onFileReady(String url, File file) {
            }

            @Override
            public void checkForUpdate(UpdateCheckOptions defUpdate) {
                // The loading indicator appears only for checks the user started and only on the
                // two base activity types; App$a$a hides it again for such checks.
                if (defUpdate.userInitiated) {
                    Objects.requireNonNull(Timber.Forest);
                    Activity activity = AppState.INSTANCE.getTopActivity();
                    if (activity != null) {
                        if (activity instanceof BaseActivity) {
                            BaseActivity.showLoading((BaseActivity) activity, null, false, 3, null);
                        } else if (activity instanceof BaseFragmentActivity) {
                            BaseFragmentActivity.showLoading((BaseFragmentActivity) activity, null, false, 3, null);
                        }
                    }
                }
                Context appCtx = App.this.getApplicationContext();
                UpdateComponent component;
                // The update component is created once and shared.
                synchronized (ExtensionRegistry.class) {
                    if (ExtensionRegistry.component == null) {
                        ComponentBuilder builder = new ComponentBuilder();
                        Context baseContext = appCtx.getApplicationContext();
                        // Uses the application context of the given context, or the context itself
                        // when that is null.
                        AppContextModule contextModule = new AppContextModule(baseContext != null ? baseContext : appCtx, 17);
                        builder.contextModule = contextModule;
                        ExtensionRegistry.component = new UpdateComponent(contextModule);
                    }
                    component = ExtensionRegistry.component;
                }
                AppUpdateManager appUpdateManager = (AppUpdateManager) component.managerProvider.get();
                Task<AppUpdateInfo> updateInfo = appUpdateManager.getAppUpdateInfo();
                // The install listener is built here, but App$a$a registers it only when an update
                // is available.
                App$a$b installListener = new App$a$b(appUpdateManager);
                // Both listeners are attached to the same query task, and the success path runs
                // App$a$a with the resulting AppUpdateInfo.
                updateInfo.addOnFailureListener(new FailureListenerAdapter(defUpdate, App.this, 0));
                updateInfo.addOnSuccessListener(new SuccessListenerAdapter(new App$a$a(defUpdate, App.this, appUpdateManager, installListener), 0));
            }

            @Override
            public void openLogin() {
                Objects.requireNonNull(Timber.Forest);
                AppState appState = AppState.INSTANCE;
                Activity topActivity = appState.getTopActivity();
                if (topActivity != null) {
                    topActivity.startActivity(new Intent(appState.getTopActivity(), LoginActivity.class));
                }
            }

            @Override
            public void openFragmentPage() {
                Activity mainActivity = AppState.INSTANCE.getTopActivity();
                // There is no null check here, so a top activity must exist when this runs.
                Intent intent = new Intent(mainActivity, CommonFragmentActivity.class);
                intent.putExtra("type", 9);
                mainActivity.startActivity(intent);
                // After the launch, every stacked activity that is neither a
                // CommonFragmentActivity nor a MainActivity is finished, including the previous
                // top activity unless it is one of those types. For example, a stack of
                // MainActivity and two other activities keeps only MainActivity and the new page.
                for (Activity activity : AppState.activityStack) {
                    if (!(activity instanceof CommonFragmentActivity) && !(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void openWebSourceSearch() {
                Activity currentActivity = AppState.INSTANCE.getTopActivity();
                // As in openFragmentPage, a top activity must exist.
                currentActivity.startActivity(new Intent(currentActivity, WebSourceSearchActivity.class));
            }
        };
    }

    @Override
    public ConfigListener getListener() {
        // App serves as its own ConfigListener.
        return this;
    }
}
