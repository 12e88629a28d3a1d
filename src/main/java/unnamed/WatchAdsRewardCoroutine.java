/*
 * Coroutine body behind the watch-ads-to-earn-coins action. When AdManager has a config, it shows
 * the loading dialog, reports a WATCH_AD_EARN_COINS event to every registered listener, then asks
 * the config to load a rewarded ad for scene WATCH_EARN. Load results go to RewardAdLoadCallback,
 * which shows the ad and routes its events through RewardedAdCallback to the reward, opened and
 * failure coroutines. With no config, the body returns without doing anything.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.text.StringsKt;

@DebugMetadata(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class WatchAdsRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinsEarnFragment fragment;

   public WatchAdsRewardCoroutine(CoinsEarnFragment fragment, Continuation<? super WatchAdsRewardCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new WatchAdsRewardCoroutine(this.fragment, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      WatchAdsRewardCoroutine coroutine = (WatchAdsRewardCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      if (AdManager.INSTANCE.getConfig() != null) {
         CoinsEarnFragment fragment = this.fragment;
         int none = 0;
         // The dialog is hidden again by RewardAdOpenedCoroutine or RewardAdFailedToShowCoroutine.
         LazyLoadFragment.showLoadingDialog(fragment, null, false, 3, null);

         // Any exception while building or sending the event, including an unset app context, is
         // swallowed, so the ad is still loaded afterwards.
         try {
            // Event payload: V0 is the channel, V1 the version name, V2 the version code and V3
            // the package name, plus Device_ID and DAY.
            HashMap<String, String> params = new HashMap<>();
            Context context = AppUtilities.appContext;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }

            String channel = ChannelHelper.getChannel(context);
            String channelValue;
            // A null or blank channel is sent as "F"; otherwise getChannel is called a second time
            // and that result is sent.
            if ((channel == null || StringsKt.isBlank(channel) ? 1 : none) != 0) {
               channelValue = "F";
            } else {
               Context channelContext = AppUtilities.appContext;
               if (channelContext == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("context");
                  throw null;
               }

               channelValue = ChannelHelper.getChannel(channelContext);
            }

            Intrinsics.checkNotNullExpressionValue(channelValue, "if (ChannelHelper.getCha\u2026fo(FrameworkData.context)");
            params.put("V0", channelValue);
            Context versionNameContext = AppUtilities.appContext;
            if (versionNameContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }

            String versionName = VersionHelper.getVersionName(versionNameContext);
            Intrinsics.checkNotNullExpressionValue(versionName, "getVersionName(FrameworkData.context)");
            params.put("V1", versionName);
            Context versionCodeContext = AppUtilities.appContext;
            if (versionCodeContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }

            // The version code is sent as a decimal string, so 42 becomes "42".
            params.put("V2", String.valueOf(VersionHelper.getVersionCode(versionCodeContext)));
            String packageName = PackageNameHelper.getAppPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getAppPackageName()");
            params.put("V3", packageName);
            String deviceId;
            // The device id is cached in memory and in preferences; create it only when neither has it.
            resolveDeviceId: {
               // Unlocked first check; the lock is taken only while no id is cached in memory.
               if (DeviceIdentity.udid == null) {
                  synchronized (DeviceIdentity.class) {
                     // Rechecked after taking the DeviceIdentity class lock, since another thread
                     // may have set the id while this one waited.
                     if (DeviceIdentity.udid == null) {
                        String stored = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (stored != null) {
                           // A stored KEY_UDID is cached in memory, so later calls skip the
                           // preferences read.
                           DeviceIdentity.udid = stored;
                           deviceId = DeviceIdentity.udid;
                           break resolveDeviceId;
                        }

                        deviceId = DeviceIdentity.createUdid();
                        break resolveDeviceId;
                     }
                  }
               }

               deviceId = DeviceIdentity.udid;
            }

            Intrinsics.checkNotNullExpressionValue(deviceId, "getUniqueDeviceId()");
            params.put("Device_ID", deviceId);
            Date currentTime = new Date();
            // Uses the same yyyy-MM-dd format and default time zone as the counter date in
            // RewardEarnedCoroutine.
            String day = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(currentTime);
            Intrinsics.checkNotNullExpressionValue(day, "formatter.format(currentTime)");
            params.put("DAY", day);
            List listeners = ListenerRegistry.listeners;
            // A null registry skips reporting; every listener receives the same params map.
            if (listeners != null) {
               // Each listener has its own try, so one that throws does not stop the rest from
               // receiving the event.
               for (EventListener listener : (List<EventListener>)listeners) {
                  try {
                     listener.onEvent("WATCH_AD_EARN_COINS", params);
                  } catch (Exception ignored) {
                  }
               }
            }
         } catch (Exception ignored) {
         }

         // A new RewardedAdCallback, bound to this fragment, is created for each attempt.
         RewardedAdCallback callback = new RewardedAdCallback(this.fragment);
         // The config is read again instead of reusing the earlier check; if it is now null, no ad
         // is requested.
         AdConfig config = AdManager.INSTANCE.getConfig();
         if (config != null) {
            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            config.loadRewardedAd(activity, new RewardAdLoadCallback(this.fragment, callback), AdScene.WATCH_EARN);
         }
      }

      return Unit.INSTANCE;
   }
}
