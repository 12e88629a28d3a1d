/*
 * Reacts to ad events from the ad layer. A click pushes back the time until which ads are
 * suppressed. The first ready signal builds a map of app and device parameters, sends it to every
 * registered event listener and starts a background task. The readyState object is shared with
 * whoever created this callback, so the ready handling runs once per AdReadyState instance.
 * FrameworkData.context must already be set before onAdReady runs, or an uninitialized-property
 * exception is thrown.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdEventCallback implements AdEventListener {
  /**
   * Shared flag object: onAdReady sets its ready field to true on the first call, and any later
   * call on the same instance skips all of the work.
   */
  public final AdReadyState readyState;
  /**
   * Kept for the null check before the background task is launched; no other member of it is read
   * here.
   */
  public final BaseApplication app;

  public AdEventCallback(AdReadyState readyState, BaseApplication app) {
    this.readyState = readyState;
    this.app = app;
  }

  @Override 
  public final void onAdClicked() {
    Timber.Forest forest = Timber.Forest;
    Objects.requireNonNull(forest);
    AppState instance = AppState.instance;
    try {
      Objects.requireNonNull(forest);
      KeyValueStore instance2 = KeyValueStore.INSTANCE;
      // The suppression length in minutes comes from the stored setting "s_next_show_click_ad",
      // falling back to "10" when it is absent.
      String stringValue = instance2.getStringValue("s_next_show_click_ad", "10");
      long currentTimeMillis = System.currentTimeMillis();
      Intrinsics.checkNotNull(stringValue);
      // Converts minutes to milliseconds and adds them to now. For example, "10" gives 10 * 60 *
      // 1000 = 600000 ms, so ads stay off for ten minutes. A non-numeric value throws
      // NumberFormatException, which the catch below absorbs, and nothing is written.
      long noAdUntil = Long.parseLong(stringValue) * 60 * 1000 + currentTimeMillis;
      // Writes only once the current no-ad window has already passed, so clicks inside an active
      // window never extend it.
      if (currentTimeMillis >= instance.getNoAdTime()) {
        instance2.setLongValue("app_no_ad_time",noAdUntil);
      }
    } catch (Exception unused) {
      Timber.Forest forest2 = Timber.Forest;
      Objects.requireNonNull(forest2);
    }
  }

  @Override 
  public final void onAdReady() {
    Objects.requireNonNull(Timber.Forest);
    AdReadyState readyState = this.readyState;
    // Only the first ready event for this state object builds and broadcasts the parameters; later
    // events return at once.
    if (!readyState.ready ) {
      readyState.ready = true;
      AppState instance = AppState.instance;
      // -1 means no index has been chosen yet; a random value from 0 to 4 is picked once and then
      // kept for the process.
      if (AppState.lastIndex == -1) {
        AppState.lastIndex = new Random().nextInt(5);
      }
      HashMap<String, String> hashMap = new HashMap<>();
      Context context2 = FrameworkData.context;
      String channel = null;
      if (context2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      String channel2 = ChannelHelper.getChannelInfo(context2);
      // A null or blank channel is reported as "F"; otherwise the channel is looked up a second
      // time and used as is.
      if (channel2 == null || Strings.isBlank(channel2)) {
        channel = "F";
      } else {
        Context context3 = FrameworkData.context;
        if (context3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        String channel3 = ChannelHelper.getChannelInfo(context3);
        channel = channel3;
      }
      Intrinsics.checkNotNullExpressionValue(channel, "if (ChannelHelper.getCha\u2026fo(FrameworkData.context)");
      hashMap.put("V0",channel);
      Context context4 = FrameworkData.context;
      if (context4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      ParamsHelper.putVersionName(context4, "getVersionName(FrameworkData.context)", hashMap, "V1");
      Context context5 = FrameworkData.context;
      if (context5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      // The version code is stored as decimal text under "V2", e.g. 57 becomes "57".
      int versionCode = VersionHelper.getVersionCode(context5);
      hashMap.put("V2",String.valueOf(versionCode));
      String appPackageName = PackageNameHelper.getAppPackageName();
      Intrinsics.checkNotNullExpressionValue(appPackageName, "getAppPackageName()");
      hashMap.put("V3",appPackageName);
      String uniqueDeviceId;
      // Double-checked lookup. The cached UDID is used if present. Otherwise it rechecks under the
      // DeviceIdentity class lock, then reads "KEY_UDID" from preferences, and generates a new ID
      // only when that is missing too.
      if (DeviceIdentity.cachedUdid == null) {
        synchronized (DeviceIdentity.class) {
          if (DeviceIdentity.cachedUdid == null) {
            String string = PreferenceStore.getInstance().preferences.getString("KEY_UDID", null);
            if (string != null) {
              DeviceIdentity.cachedUdid = string;
              uniqueDeviceId = DeviceIdentity.cachedUdid;
            } else {
              uniqueDeviceId = DeviceIdentity.createUniqueDeviceId();
            }
          } else {
            uniqueDeviceId = DeviceIdentity.cachedUdid;
          }
        }
      } else {
        uniqueDeviceId = DeviceIdentity.cachedUdid;
      }
      Intrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
      hashMap.put("Device_ID",uniqueDeviceId);
      Date currentTime = new Date();
      // "DAY" holds today's date as yyyy-MM-dd, formatted with the China locale.
      FormatHelper.putFormatted(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), currentTime, "formatter.format(currentTime)", hashMap, "DAY");
      List<EventListener> list = ListenerRegistry.listeners;
      if (list != null) {
        // Each listener is called inside its own try block, so one that throws does not stop the
        // rest from receiving "AD_READY".
        for (EventListener next : list) {
          try {
            next.onEvent("AD_READY",hashMap);
          } catch (Exception unused2) {
          }
        }
      }
      Objects.requireNonNull(this.app);
      // Starts AdReadyTask on the IO dispatcher in a new scope that nothing here cancels or
      // awaits; onAdReady returns without waiting for it.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdReadyTask(null));
    }
  }
}
