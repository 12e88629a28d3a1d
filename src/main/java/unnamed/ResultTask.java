/*
 * Dispatches on type to one of five lookups. Type 0 reads the cookie for the flag-configured URL,
 * 1 finds a JSON config in a grouped cache, 2 classifies a list as missing, empty or filled, and 3
 * takes a snapshot of telephony and connectivity state. Any other value fetches the advertising
 * id. The input is cast to the type each branch expects, so a non-null input of another type
 * throws ClassCastException. Flag values come from the shared FlagsHolder instance.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.CookieManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONObject;

// Runs one of several background lookups, chosen by type.
public final class ResultTask implements Callable {
   public final int type;
   public final Object input;

   public ResultTask(Object input, int type) {
      this.type = type;
      this.input = input;
   }

   @Override
   public final Object call() throws IOException, ServiceUnavailableException {
      switch(this.type) {
      case 0:
         CookieManager cookieManager = (CookieManager)this.input;
         String cookie;
         if (cookieManager == null) {
            // A null manager gives an empty string without any lookup.
            cookie = "";
         } else {
            StringFlagKey cookieUrlFlag = Flags.cookieUrl;
            cookie = cookieManager.getCookie((String)FlagsHolder.instance.values.get(cookieUrlFlag));
         }

         return cookie;
      case 1:
         ConfigRequest request = (ConfigRequest)this.input;
         RequestInfo info = request.requestInfo;
         ConfigCache cache = request.configCache;
         String itemKey = info.itemKey;
         String groupKey = request.groupKey;
         Objects.requireNonNull(cache);
         SwitchedFlagKey lookupFlag = Flags.configLookupEnabled;
         FlagsHolder flags = FlagsHolder.instance;
         JSONObject defaultConfig = null;
         JSONObject config;
         // The lookup needs the configLookupEnabled flag to be true and both keys to be non-null;
         // otherwise config stays null, though a default may still be attached below.
         if (((Boolean)flags.values.get(lookupFlag)).booleanValue() && itemKey != null && groupKey != null) {
            if (!cache.loaded) {
               // Loads the cache lazily, before the first read of configsByGroup.
               cache.load();
            }

            Map group = (Map)cache.configsByGroup.get(groupKey);
            if (group != null) {
               config = (JSONObject)group.get(itemKey);
               if (config == null) {
                  // On a direct miss, the item key is resolved through the cache aliases for this
                  // group and looked up once more; a null resolution leaves config null.
                  String resolvedKey = KeyResolver.resolveKey(cache.aliases, itemKey, groupKey);
                  if (resolvedKey != null) {
                     config = (JSONObject)group.get(resolvedKey);
                  } else {
                     config = null;
                  }
               }
            } else {
               config = null;
            }
         } else {
            config = null;
         }

         SwitchedFlagKey defaultFlag = Flags.defaultConfigEnabled;
         // The default config depends only on defaultConfigEnabled, so a result can carry a
         // default with a null config, or carry neither.
         if (((Boolean)flags.values.get(defaultFlag)).booleanValue()) {
            defaultConfig = cache.defaultConfig;
         }

         return new ConfigResult(config, defaultConfig, 1);
      case 2:
         ListRequest listRequest = (ListRequest)this.input;
         ArrayList items = listRequest.source.items;
         // Only a non-empty list builds a ListResult; a null list and an empty list map to the two
         // shared singleton results.
         if (items == null) {
            return MissingListResult.INSTANCE;
         } else {
            return items.isEmpty() ? EmptyListResult.INSTANCE : new ListResult(listRequest, items);
         }
      case 3:
         NetworkStateRequest networkRequest = (NetworkStateRequest)this.input;
         TelephonyManager telephony = (TelephonyManager)networkRequest.context.getSystemService("phone");
         String networkOperator = telephony.getNetworkOperator();
         int phoneType = telephony.getPhoneType();
         Services services = Services.instance;
         DeviceUtils deviceUtils = services.deviceUtils;
         // Stays -1 when there is no active network or the permission is missing.
         int detailedState = -1;
         boolean metered;
         int networkType;
         // Without ACCESS_NETWORK_STATE, networkType is -2 and metered is false. With the
         // permission but no active network, networkType is -1 and metered still comes from the
         // ConnectivityManager.
         if (DeviceUtils.hasPermission(networkRequest.context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivity = (ConnectivityManager)networkRequest.context.getSystemService("connectivity");
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
               networkType = activeNetwork.getType();
               // Ordinal of the NetworkInfo.DetailedState enum.
               detailedState = activeNetwork.getDetailedState().ordinal();
            } else {
               networkType = -1;
            }

            metered = connectivity.isActiveNetworkMetered();
         } else {
            networkType = -2;
            metered = false;
         }

         Context context = networkRequest.context;
         return new NetworkState(networkOperator, networkType, services.networkHelper.describe(context), phoneType, metered, detailedState);
      default:
         AdIdRequest adIdRequest = (AdIdRequest)this.input;
         Objects.requireNonNull(adIdRequest);
         AdIdInfoBuilder builder = AdIdInfo.newBuilder();
         // Queries Google Play services for the advertising id; an IOException from this call
         // propagates out of call().
         AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(adIdRequest.context);
         String id = adInfo.getId();
         // Only a canonical 8-4-4-4-12 hex UUID is re-encoded; any other non-null id is kept as
         // returned.
         if (id != null && id.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
            // Pack the UUID into 16 bytes and encode them as URL-safe Base64 without padding or wrapping.
            UUID uuid = UUID.fromString(id);
            // The most significant and then the least significant 64 bits fill the 16 bytes, which
            // encode to 22 Base64 characters once padding is dropped.
            byte[] bytes = new byte[16];
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.putLong(uuid.getMostSignificantBits());
            buffer.putLong(uuid.getLeastSignificantBits());
            id = Base64.encodeToString(bytes, 11);
         }

         // With a null id nothing is set, so the built AdIdInfo carries neither an id nor a
         // tracking flag.
         if (id != null) {
            builder.setId(id);
            boolean limitAdTracking = adInfo.isLimitAdTrackingEnabled();
            // ensureMutable precedes each direct write to builder.instance.
            builder.ensureMutable();
            AdIdInfo.setLimitAdTracking((AdIdInfo)builder.instance, limitAdTracking);
            builder.ensureMutable();
            AdIdInfo.setIdPresent((AdIdInfo)builder.instance);
         }

         return (AdIdInfo)builder.build();
      }
   }
}
