/*
 * Serves as the abstract Application base that runs process start-up. attachBaseContext wraps the
 * context and installs secondary dex files. onCreate then fills static holders such as
 * FrameworkData, AppState, AnalyticsHub, AdManager and RequestHolder with configuration, device
 * identifiers, a database session, scheduled work and ad settings. Subclasses supply the context,
 * file path, site list, ad provider, listener and request handler through abstract methods, which
 * onCreate calls in a fixed order. They can also hook in through onConfigLoaded, onAppReady,
 * saveAppWebsites and getCustomConfigs. FrameworkData.context is set first because many later
 * steps read it and throw if it is unset.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import org.greenrobot.greendao.database.Database;

public abstract class BaseApplication extends Application implements Configuration.Provider {
  /**
   * Wall-clock milliseconds captured near the start of onCreate.
   */
  public long startTime;
  public Activity currentActivity;

  static {
    // Reading ConfigKeys.holder forces that class to initialize when this class loads.
    // DebugFlags.enabled is also switched on before any instance method runs.
    ObfuscationKeys.Holder key = ConfigKeys.holder;
    DebugFlags.enabled = true;
  }

  
  /**
   * Supplies the context used throughout start-up. It must be usable inside attachBaseContext,
   * because multidex installation reads its ApplicationInfo there.
   */
  public abstract Context getAppContext();

  
  public abstract void initDependencies();

  /**
   * Builds the WorkManager configuration with a fixed default process name and minimum logging
   * level 6, which is Log.ERROR. ensureReady is called before the configuration is built.
   */
  @Override
  public final Configuration getWorkManagerConfiguration() {
    Configuration.Builder builder = new Configuration.Builder();
    builder.setDefaultProcessName("com.metasteam.background.multiprocess");
    ensureReady();
    builder.setMinimumLoggingLevel(6);
    Configuration workConfiguration = builder.build();
    return workConfiguration;
  }

  /**
   * The base context is wrapped by ContextHelper before it reaches super, so everything that later
   * asks this Application for resources sees the wrapped context.
   */
  @Override
  public final void attachBaseContext(Context base) {
    Intrinsics.checkNotNullParameter(base, "base");
    super.attachBaseContext(ContextHelper.wrap(base));
    Context context = getAppContext();
    HashSet installedApks = MultiDexHelper.installedApks;
    // Installs the secondary dex files unless the VM supports multidex natively.
    Log.i("MultiDex", "Installing application");
    // When the VM loads multiple dex files itself, nothing is installed.
    if (MultiDexHelper.vmMultidexCapable) {
      Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
    } else {
      try {
        ApplicationInfo applicationInfo;
        try {
          applicationInfo = context.getApplicationInfo();
        } catch (RuntimeException e) {
          Log.w("MultiDex",
                  "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                  e);
          applicationInfo = null;
        }
        // On a test context that has no ApplicationInfo, the method returns early without
        // installing and without logging "install done".
        if (applicationInfo == null) {
          Log.i("MultiDex",
                  "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
          return;
        }
        MultiDexHelper.doInstallation(context, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
      } catch (Exception e) {
        Log.e("MultiDex", "MultiDex installation failure", e);
        throw new RuntimeException(new StringBuilder("MultiDex installation failed (").append(e.getMessage()).append(").")
                .toString());
      }
      Log.i("MultiDex", "install done");
    }
  }

  /**
   * Decides per item id whether to wrap the item in a MediaCache, and with what lifetime value.
   * Ids 9, 8, 13 and 5 read "st_cache_<id>" through the channel-aware lookup, default "360". Ids
   * 0, 102, 2001, 2002, 14, 15 and 2 are returned unchanged, and every other id is wrapped with
   * 2880.
   */
  public final ChannelItem prepareChannel(ChannelItem item) {
    long ttl;
    Timber.Forest forest = Timber.Forest;
    item.getId();
    item.getName();
    Objects.requireNonNull(forest);
    long itemId = item.getId();
    // Example: for id 9 with a stored value of "720", the item becomes MediaCache(item, 720). If
    // the value is "abc" or null, parsing or the null check throws and the catch falls back to
    // 360.
    if (itemId == 9L) {
      try {
        AppState instance = AppState.instance;
        StringBuilder append = new StringBuilder().append("st_cache_");
        append.append(item.getId());
        String stringWithChannel = instance.getStringWithChannel(append.toString(), "360");
        ttl = MediaCache.defaultTtl;
        Intrinsics.checkNotNull(stringWithChannel);
        int parseInt = Integer.parseInt(stringWithChannel);
        item = new MediaCache(item, parseInt);
      } catch (Exception unused) {
        item = new MediaCache(item,360);
      }
    } else if (itemId == 8L) {
      try {
        AppState instance2 = AppState.instance;
        StringBuilder append2 = new StringBuilder().append("st_cache_");
        append2.append(item.getId());
        String stringWithChannel2 = instance2.getStringWithChannel(append2.toString(), "360");
        ttl = MediaCache.defaultTtl;
        Intrinsics.checkNotNull(stringWithChannel2);
        int parseInt2 = Integer.parseInt(stringWithChannel2);
        item = new MediaCache(item, parseInt2);
      } catch (Exception unused2) {
        item = new MediaCache(item,360);
      }
    } else if (itemId == 13L) {
      try {
        AppState instance3 = AppState.instance;
        StringBuilder append3 = new StringBuilder().append("st_cache_");
        append3.append(item.getId());
        String stringWithChannel3 = instance3.getStringWithChannel(append3.toString(), "360");
        ttl = MediaCache.defaultTtl;
        Intrinsics.checkNotNull(stringWithChannel3);
        int parseInt3 = Integer.parseInt(stringWithChannel3);
        item = new MediaCache(item, parseInt3);
      } catch (Exception unused3) {
        item = new MediaCache(item, 360);
      }
    } else if (itemId == 5L) {
      try {
        AppState instance4 = AppState.instance;
        StringBuilder append4 = new StringBuilder().append("st_cache_");
        append4.append(item.getId());
        String stringWithChannel4 = instance4.getStringWithChannel(append4.toString(), "360");
        ttl = MediaCache.defaultTtl;
        Intrinsics.checkNotNull(stringWithChannel4);
        int parseInt4 = Integer.parseInt(stringWithChannel4);
        item = new MediaCache(item, parseInt4);
      } catch (Exception unused4) {
        item = new MediaCache(item, 360);
      }
    } else if (itemId == 0 || itemId == 102 || itemId == 2001 || itemId == 2002 || itemId == 14 || itemId == 15 || itemId == 2) {
      item.getId();
      item.getName();
    } else {
      // Any id not listed above is wrapped with the fixed value 2880, without reading a setting.
      item = new MediaCache(item,2880);

    }
    return item;
  }

  /**
   * Asks the top activity to reload its content. Only BaseActivity and BaseFragmentActivity are
   * handled; a null top activity or any other type is ignored.
   */
  public final void refreshCurrentActivity() {
    Activity currentActivity = AppState.instance.getTopActivity();
    if (currentActivity != null) {
      if (currentActivity instanceof BaseActivity) {
        ((BaseActivity) currentActivity).refreshPage();
      } else if (currentActivity instanceof BaseFragmentActivity) {
        ((BaseFragmentActivity) currentActivity).refreshFragment();
      }
    }
  }

  public abstract String getFilePath();

  public abstract void initModules();

  
  public abstract List<ConfigEntry> getConfigList();

  
  public abstract AppConfigData getAppConfig();

  
  public abstract ConfigListener getListener();

  /**
   * Hook called right after the embedded base configuration is parsed and stored in FrameworkData,
   * before the site list and other holders are filled.
   */
  public void onConfigLoaded() {}

  public abstract RequestHandler getRequestHandler();

  
  public abstract void initEnvironment();

  
  /**
   * Called several times during start-up and WorkManager configuration, so implementations must
   * tolerate repeated calls.
   */
  public abstract void ensureReady();

  /**
   * Hook called near the end of onCreate, after ads, locale and websites have been set up.
   */
  public void onAppReady() {}

  /**
   * Stores the default site list in "app_websites" as label#address text; a storage failure is
   * swallowed.
   */
  public void saveAppWebsites() {
    AppState instance = AppState.instance;
    try {
      KeyValueStore.INSTANCE.setStringValue("app_websites","\u5b98\u7f51#https://app.streamsite.example");
    } catch (Exception unused) {
      Timber.Forest forest = Timber.Forest;
      Objects.requireNonNull(forest);
    }
  }

  @Override 
  public final void onCreate() {
    try {
      // super.onCreate runs first, as the platform requires, before any of this class's set-up.
      super.onCreate();
      this.startTime = new Date().getTime();
      FileConfiguration config = new FileConfiguration.Builder()
              .fileRoot("MetaSteam")
              .build();
      Context context = getAppContext();
      Intrinsics.checkNotNullParameter(context, "context");
      // Must be assigned before StorageManager, the channel lookups and the identifier code below,
      // all of which read FrameworkData.context.
      FrameworkData.context = context;
      StorageManager.INSTANCE.init(context);
      Intrinsics.checkNotNullParameter(config, "config");
      FileConfigurator.INSTANCE.setFileConfiguration(config);
      ensureReady();
      String fp = getFilePath();
      Intrinsics.checkNotNullParameter(fp, "fp");
      // The subclass file path is kept in FrameworkData.appLabel for later use.
      FrameworkData.appLabel = fp;
      initDependencies();
      Timber.Forest forest = Timber.Forest;
      Objects.requireNonNull(forest);
      // The embedded configuration is Base64-decoded, turned into text with CharsetHolder.DEFAULT,
      // then passed through JsonHelper.fixEncoding before it is parsed.
      byte[] bytes = Base64.decode("N0IgMjIgNjEgNjIgNkYgNzUgNzQgNTUgNzIgNkMgMjIgM0EgMjIgNjEgNjIgNkYgNzUgNzQgMkUgNjggNzQgNkQgNkMgMjIgMkMgMjIgNjEgNjcgNzIgNjUgNjUgNkQgNjUgNkUgNzQgNTUgNzIgNkMgMjIgM0EgMjIgNjEgNjcgNzIgNjUgNjUgNkQgNjUgNkUgNzQgMkUgNjggNzQgNkQgNkMgMjIgMkMgMjIgNjEgNzAgNzAgNTAgNzUgNjIgNkMgNjkgNzMgNjggNDIgNjEgNzMgNjUgNTUgNzIgNkMgMjIgM0EgMjIgNEIgNjIgNDkgNTggNjMgNDcgNEYgMzggNzggNEUgNzEgMzAgNEMgMzMgMzIgNjEgNjQgNTEgNzAgMzggNkYgNUEgNTYgNEYgNEEgNzUgNzkgNjIgNTYgNDcgNjcgNEQgNDUgNjcgNjkgNzAgNzggMzggMkIgNkQgNTYgMzcgNzQgNTcgNkQgNEUgMzAgNkMgNjcgNjcgNzggNDIgMzMgNzcgNzcgMzAgNTUgMzUgNDQgN0EgMzggNEMgNDkgNUEgMzIgNDYgNjkgNDQgMzkgNDkgNTggMzIgNjMgNDIgNzIgNTYgNDMgNjggNTkgNjIgNEEgNzIgMzQgNEUgNzMgNEMgNzkgNzIgNDEgNjkgNEEgMzAgNTQgNEEgNkQgNDMgNzggNDMgMzQgNEUgNzggNzMgMzQgNjIgNTMgMzAgNzEgMzkgMzggMzIgMzQgNkMgNDcgNDcgNDEgNTUgNzIgNzkgMzIgNkMgNEYgMzMgMzggNkIgNDcgNDggNzggNzggMkYgNzYgNkUgNDUgNTkgNjcgMzUgNzggNEUgNjEgNTcgNTEgNTcgNzMgMkIgNEIgNjIgNDYgNzkgNDQgNjQgMzcgNTIgMzEgMzEgNDUgNEUgNjQgNDggMzggNEUgNjQgNzUgMzYgMzQgMzcgNTMgNzUgNUEgNzUgNTMgNTEgNDEgNUMgNzUgMzAgMzAgMzMgNjQgMjIgMkMgMjIgNjIgNjEgNzMgNjUgNTUgNzIgNkMgMjIgM0EgMjIgNTEgNEQgMzUgNjUgNTQgNzggNEQgNkYgNTcgMzYgNjMgNTggNTUgNDkgNEEgNjQgNTYgMkYgNzYgNkIgMzUgNDUgNzUgNjYgNjcgNkUgNEUgNTMgMzcgNzIgMzAgMzggMkIgNDggMzYgNEEgMzUgNTIgNjQgNzQgNkIgNDIgNTEgNTQgMzIgNzEgNDggMzIgNjcgNDQgNDUgMkYgMzAgNkUgNTQgMzAgNTkgNDUgMzkgNkYgNEEgNjMgNkQgNzIgNDEgNjUgMkYgMzkgN0EgN0EgNzYgNjYgNTcgNTcgMzAgMzggNUMgNkUgMzUgNTkgNDIgNzEgNEEgNEIgNzggNEEgNDQgMzggNDEgNTMgNTEgNDkgMzMgNTYgNzMgNzkgNEUgNDEgNkYgNDIgNjEgMzggNkUgNkIgNDQgNDYgNTEgNzYgNEMgNTggMkIgNkEgNkQgNjcgNjcgNzMgNEQgNTUgNjcgMzQgNjggNzMgNTQgNTQgNTkgNTggNzYgMzggMzAgNkEgN0EgMzMgNTcgNjIgNzAgNTcgNjggNDkgNDggNTcgN0EgMzkgNjUgNTkgNzUgNjYgNjEgNDQgNkIgNkEgNDYgNjEgNEMgNzAgNUMgNkUgNEIgNzYgMzkgNkIgNDQgNTcgNUEgNzMgNDMgNDYgNDggNEYgNDEgMzkgNzMgMzYgNEMgNEEgNDkgNUMgNzUgMzAgMzAgMzMgNjQgMjIgMkMgMjIgNjMgNjggNjEgNkUgNkUgNjUgNkMgNTUgNzIgNkMgMjIgM0EgMjIgNjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzQgMkUgNkQgNjUgMkYgNjEgNkUgNjkgNkQgNjUgNUYgNzQgNzYgNzQgNzYgNjQgMjIgMkMgMjIgNjMgNkYgNkUgNjYgNjkgNjcgNTUgNzIgNkMgMjIgM0EgMjIgNjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzMgNkYgNzUgNzIgNjMgNjUgNjcgNzIgNjEgNzAgNjggMkUgNjMgNkYgNkQgMkYgNjcgNjkgNzQgNjggNzUgNjIgMkUgNjMgNkYgNkQgMkYgNEQgNjUgNzQgNjEgNTMgNzQgNjUgNjEgNkQgNEMgNEMgNDMgMkYgNzYgNjkgNjQgNjUgNkYgMkQgNjMgNkUgMkQgNzAgNzUgNjIgNkMgNjkgNzMgNjggMkYgMkQgMkYgNzIgNjEgNzcgMkYgNjcgNzAgMkYgNjEgNkUgNjkgNkQgNjUgMkYgNjMgNkUgMkYgNjMgNkYgNkUgNjYgNjkgNjcgMkUgNkQgNjQgMjIgMkMgMjIgNjMgNkYgNkUgNjYgNjkgNjcgNTUgNzIgNkMgNDIgNjEgNjMgNkIgMjIgM0EgMjIgNjggNzQgNzQgNzAgNzMgM0EgMkYgMkYgNzMgNkYgNzUgNzIgNjMgNjUgNjcgNzIgNjEgNzAgNjggMkUgNjMgNkYgNkQgMkYgNjcgNjkgNzQgNjggNzUgNjIgMkUgNjMgNkYgNkQgMkYgNEQgNjUgNzQgNjEgNTMgNzQgNjUgNjEgNkQgNEMgNEMgNDMgMkYgNzYgNjkgNjQgNjUgNkYgMkQgNjMgNkUgMkQgNzAgNzUgNjIgNkMgNjkgNzMgNjggMkYgMkQgMkYgNzIgNjEgNzcgMkYgNzEgNjcgMkYgNjEgNkUgNjkgNkQgNjUgMkYgNjMgNkUgMkYgNjMgNkYgNkUgNjYgNjkgNjcgNUYgNjIgNjEgNjMgNkIgMkUgNkQgNjQgMjIgMkMgMjIgNjQgNkYgNzcgNkUgNkMgNkYgNjEgNjQgNEUgNjUgNjUgNjQgNDMgNkYgNjkgNkUgMjIgM0EgNjYgNjEgNkMgNzMgNjUgMkMgMjIgNjQgNkYgNzcgNkUgNkMgNkYgNjEgNjQgNEUgNjUgNjUgNjQgNTYgNjkgNzAgMjIgM0EgNzQgNzIgNzUgNjUgMkMgMjIgNjYgNkMgNzUgNzIgNzIgNzkgNDkgNjQgMjIgM0EgMjIgMzUgNEEgNTggNTQgNDggMzQgNEIgMzIgMzkgMzcgNTMgNTcgNTkgNDQgNDggMzggNEQgMzIgMzcgMzUgMjIgMkMgMjIgNjggNjEgNzMgNDggNjQgNTAgNkMgNjEgNzkgMjIgM0EgNjYgNjEgNkMgNzMgNjUgMkMgMjIgNjggNjEgNzMgNEYgNzQgNjggNjUgNzIgNTMgNkYgNzUgNzIgNjMgNjUgMjIgM0EgNjYgNjEgNkMgNzMgNjUgMkMgMjIgNjggNjEgNzMgNTkgNkYgNzUgNjcgNzUgNkYgMjIgM0EgNjYgNjEgNkMgNzMgNjUgMkMgMjIgNjggNjQgNTAgNkMgNjEgNzkgNEUgNjUgNjUgNjQgNTYgNjkgNzAgMjIgM0EgNzQgNzIgNzUgNjUgMkMgMjIgNjkgNzMgNDEgNkMgNkMgNEQgNkYgNzYgNjkgNjUgNzMgNTMgNjggNkYgNzcgNEYgNkUgNTIgNjUgNjMgNkYgNkQgNkQgNjUgNkUgNjQgMjIgM0EgNzQgNzIgNzUgNjUgMkMgMjIgNjkgNzMgNTYgNjkgNzAgNDYgNzUgNkUgNjMgNzQgNjkgNkYgNkUgMjIgM0EgNzQgNzIgNzUgNjUgMkMgMjIgNzAgNkMgNjEgNzkgNDkgNkUgNjQgNjUgNzggNEUgNjUgNjUgNjQgNTYgNjkgNzAgMjIgM0EgNjYgNjEgNkMgNzMgNjUgMkMgMjIgNzMgNzAgNjUgNjUgNjQgNEUgNjUgNjUgNjQgNTYgNjkgNzAgMjIgM0EgNjYgNjEgNkMgNzMgNjUgMkMgMjIgNzUgNzAgNjQgNjEgNzQgNjUgNTUgNzIgNkMgMjIgM0EgMjIgNzIgNjUgNkMgNjUgNjEgNzMgNjUgMkYgMjIgMkMgMjIgNzcgNjUgNjIgNzMgNjkgNzQgNjUgMjIgM0EgMjIgNjQgNkQgNjggNjQgMkUgNzQgNzYgNzQgNzYgNjQgMkUgNjMgNkYgNkQgMjIgN0Qg".getBytes(), 0);
      Intrinsics.checkNotNullExpressionValue(bytes, "decode(appBaseConfigStr)");
      Charset charset = CharsetHolder.DEFAULT;
      String appBaseConfigStr = JsonHelper.fixEncoding(new String(bytes, charset));
      GsonBuilderWrapper builder = new GsonBuilderWrapper();
      Class byteArrayClass = byte[].class;
      JsonTypeAdapter typeAdapter = new JsonTypeAdapter();
      // A hierarchy adapter factory is always registered. The byte[] binding is added only when
      // the adapter is also a BaseTypeAdapter.
      builder.factories.add(new HierarchyAdapters.Factory(typeAdapter));
      if ((Object) typeAdapter instanceof BaseTypeAdapter) {
        BaseTypeAdapter adapter = (BaseTypeAdapter) (Object) typeAdapter;
        NamingPolicy policy = NamingPolicies.policy;
        TypeAdapterBinding binding = new TypeAdapterBinding(byteArrayClass, adapter);
        builder.typeAdapters.add(binding);
      }
      // A malformed document throws here and propagates out of onCreate, because the outer catch
      // rethrows.
      Object fromJson = builder.build().fromJson(appBaseConfigStr, AppBaseConfig.class);
      Intrinsics.checkNotNullExpressionValue(fromJson, "customGson.fromJson(str,\u2026ppBaseConfig::class.java)");
      FrameworkData.appBaseConfig = (AppBaseConfig)fromJson;
      onConfigLoaded();
      FrameworkData.mode = 0;


      Context context1 = getAppContext();
      ThemeColors.primaryColor = ContextCompat.getColor(context1, R.color.colorAccent);
      ensureReady();
      WebSpider.Sentinel sentinel = WebSpider.SENTINEL;
      WebSpider.appContext = getAppContext();

      AppState appState = AppState.instance;
      List<ConfigEntry> configs = getConfigList();
      Intrinsics.checkNotNullParameter(configs, "configs");
      // The previous site list is emptied before the new list replaces it.
      if (!AppState.siteList.isEmpty()) {
        AppState.siteList.clear();
      }
      AppState.siteList = configs;
      // hasCheckedFlag becomes true if any entry has type 3. This code never resets it to false.
      for (ConfigEntry next : configs) {
        if (next.type == 3) {
          AppState.hasCheckedFlag = true;
          break;
        }
      }

      AppState appState2 = AppState.instance;
      AppConfigData config2 = getAppConfig();
      Intrinsics.checkNotNullParameter(config2, "config");
      AppState.adProvider = config2;

      ConfigListener listener2 = getListener();
      Intrinsics.checkNotNullParameter(listener2, "listener");
      AppState.mSourceConfigListener = listener2;
      initEnvironment();
      KeyValueStore jw = KeyValueStore.INSTANCE;
      jw.setStringValue("showSettingGreen","1");

      RequestManager manager = Glide.with(this);
      // Glide caches everything on disk, then preloads one image at its original size. Its address
      // comes from the channel setting "gallery_preload_url", with a built-in default.
      manager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
      RequestBuilder requestBuilder = manager.load(AppState.instance.getStringWithChannel("gallery_preload_url", "https://images.example/gallery/_4.png"));
      RequestManager requestManager = manager;
      PreloadTarget imageTarget = PreloadTarget.obtain(requestManager, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
      Executor executor = Executors.mainThreadExecutor();
      requestBuilder.into(imageTarget);

      AnalyticsHub hub = AnalyticsHub.instance;
      String str = Build.MODEL;
      Intrinsics.checkNotNullExpressionValue(str, "MODEL");
      String str2 = Build.BRAND;
      Intrinsics.checkNotNullExpressionValue(str2, "BRAND");
      String deviceId = DeviceIdentity.getDeviceId();
      String udid;
      // Same double-checked UDID lookup as in AdEventCallback: cache first, then "KEY_UDID" under
      // the class lock, then generation.
      if (DeviceIdentity.cachedUdid == null) {
        synchronized (DeviceIdentity.class) {
          if (DeviceIdentity.cachedUdid == null) {
            String string = PreferenceStore.getInstance().preferences.getString("KEY_UDID", null);
            if (string != null) {
              DeviceIdentity.cachedUdid = string;
              udid = DeviceIdentity.cachedUdid;
            } else {
              udid = DeviceIdentity.createUniqueDeviceId();
            }
          } else {
            udid = DeviceIdentity.cachedUdid;
          }
        }
      } else {
        udid = DeviceIdentity.cachedUdid;
      }
      Intrinsics.checkNotNullExpressionValue(udid, "getUniqueDeviceId()");
      String str4 = Build.VERSION.RELEASE;
      Intrinsics.checkNotNullExpressionValue(str4, "RELEASE");
      // Restores the persisted device fingerprint, or creates and stores a new one.
      String readDeviceFingerprint = jw.getStringValue("donotdelete2", "");
      // Sources are tried in order: the "donotdelete2" preference, the file donotdelete2.db under
      // /com.meta/ on external storage, and finally a fresh random value. A value read from the
      // file is used as is; only a newly generated value is written to the file and to the
      // preference.
      if (readDeviceFingerprint == null || Strings.isBlank(readDeviceFingerprint)) {
        if (FrameworkData.context == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.meta/";
        readDeviceFingerprint = null;
        if (path != null) {
          File file = new File(path, "donotdelete2.db");
          if (file.exists()) {
            FileInputStream fileInputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
              fileInputStream = new FileInputStream(file);
              inputStreamReader = new InputStreamReader(fileInputStream);
              bufferedReader = new BufferedReader(inputStreamReader);
              StringBuilder stringBuilder = new StringBuilder();
              // Lines are joined without separators, so a file containing "123\n456" yields
              // "123456".
              while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                  break;
                }
                stringBuilder.append(readLine);
              }
              readDeviceFingerprint = stringBuilder.toString();
            } catch (Exception e) {
              e.printStackTrace();
            } finally {
              if (inputStreamReader != null) {
                try {
                  inputStreamReader.close();
                } catch (IOException e2) {
                  e2.printStackTrace();
                }
              }
              if (fileInputStream != null) {
                try {
                  fileInputStream.close();
                } catch (IOException e3) {
                  e3.printStackTrace();
                }
              }
              if (bufferedReader != null) {
                try {
                  bufferedReader.close();
                } catch (IOException e4) {
                  e4.printStackTrace();
                }
              }
            }
          }
        }

        if (readDeviceFingerprint == null || Strings.isBlank(readDeviceFingerprint)) {
          int constant = ConstantsHolder.value;
          Random random = new Random();
          StringBuilder sb = new StringBuilder();
          int i = 0;
          while (i < 15) {
            // nextInt(9) yields 0 to 8, which indexes the digits 1 to 9, so the value is always 15
            // nonzero digits, e.g. "482917365128473".
            sb.append("123456789".charAt(random.nextInt(9)));
            i++;
          }
          readDeviceFingerprint = sb.toString();

          if (FrameworkData.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.meta/";
          File file2 = new File(path2, "donotdelete2.db");
          // If the file cannot be created, only the write is skipped; the value is still saved to
          // the preference below. Write errors are ignored.
          boolean fileReady = true;
          if (!file2.exists()) {
            try {
              file2.createNewFile();
            } catch (Exception unused5) {
              fileReady = false;
            }
          }
          if (fileReady) {
            FileOutputStream fileOutputStream = null;
            try {
              fileOutputStream = new FileOutputStream(file2);
              fileOutputStream.write(readDeviceFingerprint.getBytes());
            } catch (Exception ex) {
            } finally {
              if (fileOutputStream != null) {
                try {
                  fileOutputStream.close();
                } catch (IOException unused6) {
                }
              }
            }
          }
          KeyValueStore.INSTANCE.setStringValue("donotdelete2",readDeviceFingerprint);
        }
      }
      str = DeviceIdentity.getMacAddress();
      // When no MAC address is returned and Wi-Fi is missing or off, Wi-Fi is toggled on and then
      // off before a second read. That result is used even if it is still empty.
      if (TextUtils.isEmpty(str)) {
        Context applicationContext = AppContextProvider.get();
        WifiManager wifiService = (WifiManager) applicationContext.getSystemService("wifi");
        if (wifiService == null ? true : !wifiService.isWifiEnabled()) {
          DeviceIdentity.toggleWifi(true);
          DeviceIdentity.toggleWifi(false);
          str = DeviceIdentity.getMacAddress();
        }
      }
      Intrinsics.checkNotNullExpressionValue(str, "getMacAddress()");
      String str5 = str;
      // Resolves the local IPv4 address of the active network.
      String ip = "";
      Context appCtx = FrameworkData.context;
      ConnectivityManager connectivityManager = (ConnectivityManager) appCtx.getApplicationContext().getSystemService("connectivity");
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      String str3 = ip;
      if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
        if (activeNetworkInfo.getType() == 0) {
          try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            search:
            while (true) {
              if (!en.hasMoreElements()) {
                break;
              }
              NetworkInterface intf = en.nextElement();
              Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
              while (true) {
                if (!enumIpAddr.hasMoreElements()) {
                  break;
                }
                InetAddress inetAddress = enumIpAddr.nextElement();
                if ((!inetAddress.isLoopbackAddress()) && (inetAddress instanceof Inet4Address)) {
                  String ipAddress = inetAddress.getHostAddress();
                  str3 = ipAddress;
                  break search;
                }
              }
            }
          } catch (SocketException ex2) {
            ex2.printStackTrace();
          }
        } else if (activeNetworkInfo.getType() == 1) {
          Context appCtx2 = FrameworkData.context;
          WifiManager wifiManager = (WifiManager) appCtx2.getApplicationContext().getSystemService("wifi");
          String ipAddress2 = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
          str3 = ipAddress2;
        }
      }
      Intrinsics.checkNotNullExpressionValue(str3, "getIPAddress()");
      String str6 = str3;
      Context appCtx3 = FrameworkData.context;

      if (appCtx3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      Context applicationContext2 = appCtx3.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext2, "FrameworkData.context.applicationContext");
      int versionCode = VersionHelper.getVersionCode(appCtx3);
      // Bundles every identifier gathered above, together with the application context and version
      // code, into the AnalyticsHub configuration.
      AnalyticsHub.Config config3 = new AnalyticsHub.Config(deviceId, udid, readDeviceFingerprint, str5, str6, applicationContext2, versionCode);
      AnalyticsHub.Config config4 = config3;
      Timber.Forest forest2 = Timber.Forest;
      config3.toString();
      Objects.requireNonNull(forest2);

      AnalyticsHub.config = config4;

      AnalyticsHub analyticsHub = AnalyticsHub.instance;
      // The lifecycle hook holds this Application and is stored statically on AnalyticsHub.
      AnalyticsHub.lifecycleHook = new ActivityLifecycleHook(this);
      AppState appState3 = AppState.instance;
      // Each endpoint is read through the channel-aware setting of the same key, falling back to a
      // built-in default, and registered under that key.
      String str7 = appState3.getStringWithChannel("g1hs","http://hls.streamsite.example/files/");
      Intrinsics.checkNotNull(str7);
      analyticsHub.putUrl("g1hs",str7);
      String str8 = appState3.getStringWithChannel("g1d","https://api.streamsite.example/video/meta");
      Intrinsics.checkNotNull(str8);
      analyticsHub.putUrl("g1d",str8);
      String str9 = appState3.getStringWithChannel("g1r","http://r.streamsite.example/");
      Intrinsics.checkNotNull(str9);
      analyticsHub.putUrl("g1r",str9);
      String str10 = appState3.getStringWithChannel("mc2s","http://203.0.113.10/hongkong");
      Intrinsics.checkNotNull(str10);
      analyticsHub.putUrl("mc2s",str10);
      String str11 = appState3.getStringWithChannel("mc2m","http://203.0.113.10/files/");
      Intrinsics.checkNotNull(str11);
      analyticsHub.putUrl("mc2m",str11);
      RequestHandler requestHandler2 = getRequestHandler();
      Intrinsics.checkNotNullParameter(requestHandler2, "requestHandler");
      // Makes the subclass request handler globally available through RequestHolder.
      RequestHolder.handler = requestHandler2;
      ActivityCallbacks activityCallbacks = new ActivityCallbacks(this);
      registerActivityLifecycleCallbacks(activityCallbacks);
      ImageLoaderConfig.Builder builder2 = new ImageLoaderConfig.Builder();
      builder2.playerFactory = new VideoPlayerFactory();
      ensureReady();
      // The loader is configured with the video player factory but with enabled set to false.
      builder2.enabled = false;
      ImageLoaderConfig imageLoaderConfig = new ImageLoaderConfig(builder2);
      ImageLoader.init(imageLoaderConfig);

      ensureReady();
      CacheHelper.enableLogs = false;
      Context context2 = getAppContext();
      // Opens the local database "meta.db" for writing and keeps a single DAO session in AppState
      // for the rest of the process.
      DatabaseHelper databaseHelper = new DatabaseHelper(context2, "meta.db", null);
      Database writableDb = databaseHelper.getWritableDb();
      DaoMaster daoMaster = new DaoMaster(writableDb);
      DaoSession newSession = daoMaster.newSession();
      Intrinsics.checkNotNullExpressionValue(newSession, "daoMaster.newSession()");
      AppState.daoSession = newSession;

      Context context3 = getAppContext();
      Intrinsics.checkNotNullParameter(context3, "context");
      Calendar instance3 = Calendar.getInstance();
      instance3.get(11);
      TimeUnit unit = TimeUnit.MINUTES;
      PushConstraints.Builder builders = new PushConstraints.Builder();

      PushConstraints constraints = (PushConstraints) builders.build();
      WorkManager scheduler = WorkManager.getInstance(context3);
      ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.UPDATE;
      Objects.requireNonNull(scheduler);
      // Enqueues the periodic work named "meta-push" with the built constraints; the helper
      // receives the scheduler, the name and the constraints.
      PeriodicWorkHelper.enqueue(scheduler, "meta-push", constraints);
      jw = KeyValueStore.INSTANCE;
      // Records the time of this launch in milliseconds under "last_open".
      jw.setLongValue("last_open",System.currentTimeMillis());

      String originalValue = jw.getStringOriginalValue("c001_d",null);
      // "c001_d" is written only when it is absent or blank, so it keeps the channel from the
      // first launch. A missing channel is stored as lowercase "f", unlike the "F" used in
      // AdEventCallback.
      if (originalValue == null || Strings.isBlank(originalValue)) {
        Context appCtx4 = FrameworkData.context;
        if (appCtx4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        String channel = ChannelHelper.getChannelInfo(appCtx4);
        String str12 = null;
        if (channel == null || Strings.isBlank(channel)) {
          str12 = "f";
        } else {
          Context appCtx5 = FrameworkData.context;
          if (appCtx5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          String channel2 = ChannelHelper.getChannelInfo(appCtx5);
          str12 = channel2;
        }
        jw.setStringValue("c001_d",str12);
      }
      ContextHelper.application = this;
      LocaleHelper localeHelper = new LocaleHelper();
      // LocaleHelper is registered for component callbacks, such as configuration changes.
      registerComponentCallbacks(localeHelper);
      ComponentRegistrar.register(this);
      registerActivityLifecycleCallbacks(new ActivityTracker());
      initModules();
      // A fresh ready-state object is created on each onCreate, so the ready handling in
      // AdEventCallback runs once per process.
      AdReadyState readyState = new AdReadyState();
      // Ad set-up happens only when a subclass returns a map. The base implementation returns
      // null, so by default no callback or ad configs are installed.
      if (getCustomConfigs() != null) {
        AdManager adManager = AdManager.instance;
        AdEventCallback callback = new AdEventCallback(readyState,this);
        AdManager.callback = callback;
        HashMap<Integer, AdConfig> customConfigs = getCustomConfigs();
        Intrinsics.checkNotNull(customConfigs);
        // Each ad type is registered separately; a failure for one key is logged and the loop
        // moves on to the next.
        for (Integer num : customConfigs.keySet()) {
          try {
            AdManager adManager2 = AdManager.instance;
            Intrinsics.checkNotNullExpressionValue(num, "type");
            int intValue = num.intValue();
            HashMap<Integer, AdConfig> customConfigs2 = getCustomConfigs();
            Intrinsics.checkNotNull(customConfigs2);
            AdConfig adConfig = customConfigs2.get(num);
            Intrinsics.checkNotNull(adConfig);

            adManager2.putConfig(intValue,adConfig);
          } catch (Exception unused8) {
            Objects.requireNonNull(Timber.Forest);
          }
        }

        AppState appState4 = AppState.instance;
        long parseLong;
        try {
          // A missing, blank or unparsable value becomes -1. Only values above zero replace
          // AdManager.nativeMinInterval below.
          String originalValue1 = KeyValueStore.INSTANCE.getStringOriginalValue("admob_native_min",null);
          if (originalValue1 != null && !Strings.isBlank(originalValue1)) {
            Timber.Forest forest3 = Timber.Forest;
            Long.parseLong(originalValue1);
            Objects.requireNonNull(forest3);
            parseLong = Long.parseLong(originalValue1);
          } else {
            parseLong = -1;
          }
        } catch (Exception unused9) {
          Timber.Forest forest4 = Timber.Forest;
          Objects.requireNonNull(forest4);
          parseLong = -1;
        }

        AppState appState5 = AppState.instance;
        int parseInt;
        try {
          // The value is first checked with Long.parseLong, then read with Integer.parseInt. For
          // example, "3000000000" passes the first and throws in the second, so the count falls
          // back to -1.
          String originalValue3 = KeyValueStore.INSTANCE.getStringOriginalValue("admob_native_ad_num",null);
          if (originalValue3 != null && !Strings.isBlank(originalValue3)) {
            Timber.Forest forest5 = Timber.Forest;
            Long.parseLong(originalValue3);
            Objects.requireNonNull(forest5);
            parseInt = Integer.parseInt(originalValue3);
          } else {
            parseInt = -1;
          }
        } catch (Exception unused10) {
          Timber.Forest forest6 = Timber.Forest;
          Objects.requireNonNull(forest6);
          parseInt = -1;
        }

        long j = parseLong;
        int i4 = parseInt;
        // Zero or negative results leave the existing AdManager values untouched.
        if (j > 0) {
          AdManager adManager3 = AdManager.instance;
          Timber.Forest forest7 = Timber.Forest;
          Objects.requireNonNull(forest7);
          AdManager.nativeMinInterval = j;
        }
        if (i4 > 0) {
          AdManager adManager4 = AdManager.instance;
          Timber.Forest forest8 = Timber.Forest;
          Objects.requireNonNull(forest8);
          AdManager.nativeAdCount = i4;
        }

      }
      Timber.Forest forest9 = Timber.Forest;
      HashMap<Integer, AdConfig> customConfigs3 = getCustomConfigs();
      if (customConfigs3 != null) {
        customConfigs3.size();
      }
      Objects.requireNonNull(forest9);
      FrameworkData.getAppBaseConfig().getUpdateUrl();
      FrameworkData.getAppBaseConfig().getSpeedNeedVip();
      FrameworkData.getAppBaseConfig();
      FrameworkData.getAppBaseConfig().getDownloadNeedVip();
      FrameworkData.getAppBaseConfig().getDownloadNeedCoin();
      FrameworkData.getAppBaseConfig().getHdPlayNeedVip();
      FrameworkData.getAppBaseConfig();
      AppState appState6 = AppState.instance;
      AppConfigData config5 = AppState.adProvider;
      if (config5 != null) {
        String sysLocale = LocaleHelper.systemLocale.getLanguage();
        // A language is chosen only if none is saved yet. The system language is used if it is
        // supported. Otherwise the first supported language is applied to the application context
        // and saved. An empty supportedLanguages list throws IndexOutOfBoundsException out of
        // onCreate.
        if (appState6.getLocaleLanguage() == null) {
          if (config5.supportedLanguages.contains(sysLocale)) {
            Intrinsics.checkNotNullExpressionValue(sysLocale, "sysLocale");
            appState6.setLocaleLanguage(sysLocale);
          } else {
            Context applicationContext3 = getApplicationContext();
            String str15 = config5.supportedLanguages.get(0);
            ContextHelper.setLocale(applicationContext3, new Locale(str15));
            appState6.setLocaleLanguage(config5.supportedLanguages.get(0));
          }
        }
        // The source language follows the same rule but is only stored under
        // "source_locale_language" and is not applied to the context.
        if (appState6.getSourceLocaleLanguage() == null) {
          if (config5.sourceLanguages.contains(sysLocale)) {
            Intrinsics.checkNotNullExpressionValue(sysLocale, "sysLocale");
            KeyValueStore.INSTANCE.setStringValue("source_locale_language",sysLocale);
          } else {
            String str16 = config5.sourceLanguages.get(0);
            Intrinsics.checkNotNullParameter(str16, "locale");
            KeyValueStore.INSTANCE.setStringValue("source_locale_language",str16);
          }
        }
      }

      // saveAppWebsites and onAppReady run last, after all shared holders are filled, followed by
      // one more ensureReady call.
      saveAppWebsites();
      onAppReady();
      ensureReady();
    } catch (Throwable th2) {
      // Any failure during start-up is rethrown unchanged, so the process start fails instead of
      // continuing half-initialized.
      throw th2;
    }
  }

  /** Hides the loading dialog of the top screen. */
  public final void hideLoading() {
    Activity top = AppState.instance.getTopActivity();
    if (top instanceof BaseActivity) {
      ((BaseActivity) top).hideLoading();
    } else if (top instanceof BaseFragmentActivity) {
      ((BaseFragmentActivity) top).hideLoading();
    }
  }

  /**
   * Returns null by default. Subclasses return ad configurations keyed by ad type to enable ad
   * set-up. onCreate calls this several times, so it should return the same contents each time.
   */
  public HashMap<Integer, AdConfig> getCustomConfigs() {
    return null;
  }
}
