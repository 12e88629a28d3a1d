/*
 * Coroutine body that applies a list of remote ConfigItem entries to local state, picking an
 * action from each item's integer type. Type 1 writes JSON string maps into KeyValueStore. Type 2
 * replaces banners and posts BannerRefreshEvent when they changed. Type 4 stores meta config and
 * launches a reload on the activity's lifecycle scope. Type 5 stores a picture setting, and type 6
 * saves web navigation entries. Type 3 and unknown types are skipped. Each item has its own try
 * block, so a bad item is dropped and later items still apply.
 */
package unnamed;

import com.obvador.framework.activity.MainActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.reflect.TypeToken;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.activity.MainActivity$parseConfig$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ConfigParser extends SuspendLambda implements Function2<Object, Object, Object> {
    // Processed in list order, so a later type-1 write to the same key comes after an earlier one.
    public final List<ConfigItem> items;
    // Needed only by type 4, which launches its reload on this activity's lifecycle scope.
    public final MainActivity activity;

    public ConfigParser(List<? extends ConfigItem> list, MainActivity mainActivity, Continuation<? super ConfigParser> continuation) {
        super(2, (Continuation) continuation);
        this.items = (List<ConfigItem>) list;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance that carries the same items and activity.
        return (Continuation<Unit>) (Continuation) new ConfigParser(this.items, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once, with Unit as the resume value.
        return ((ConfigParser) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any item is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        for (ConfigItem item : this.items) {
            switch (item.getType()) {
                case 1:
                    // key/value pairs stored as plain settings
                    try {
                        // Each array element is one JSON object of string keys and values. For
                        // example, [{"a":"1"},{"b":"2"}] writes a=1 and then b=2.
                        com.google.gson.JsonArray array = item.getData();
                        Intrinsics.checkNotNull(array);
                        for (com.google.gson.JsonElement node : array) {
                            com.google.gson.Gson mapper = new com.google.gson.Gson();
                            Type mapType = new StringMapType().getType();
                            TypeToken token = TypeToken.get(mapType);
                            Object map;
                            // A null element gives a null map, which the next check rejects by
                            // throwing, so the catch ends this item.
                            if (node == null) {
                                map = null;
                            } else {
                                map = mapper.fromJson(new com.google.gson.internal.bind.JsonTreeReader(node), token);
                            }
                            Intrinsics.checkNotNullExpressionValue(map, "Gson().fromJson(\n       \u2026                        )");
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) map).entrySet()) {
                                Timber.Forest forest = Timber.Forest;
                                String key = (String) entry.getKey();
                                String value = (String) entry.getValue();
                                Objects.requireNonNull(forest);
                                KeyValueStore.INSTANCE.setStringValue((String) entry.getKey(), (String) entry.getValue());
                            }
                        }
                        continue;
                    } catch (Exception e) {
                        Timber.Forest forest = Timber.Forest;
                        item.getType();
                        Objects.toString(item.getData());
                        Objects.requireNonNull(forest);
                        continue;
                    }
                case 2:
                    try {
                        // The data is turned back into JSON text with String.valueOf and then
                        // parsed as a list of banner items.
                        Object tags = new com.google.gson.Gson().fromJson(String.valueOf(item.getData()), new TagListType().getType());
                        Intrinsics.checkNotNullExpressionValue(tags, "Gson().fromJson(\n       \u2026                        )");
                        // The event is posted only when refreshBanners reports true.
                        if (GreenDaoHelperKt.refreshBanners((List) tags)) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new BannerRefreshEvent());
                        }
                        continue;
                    } catch (Exception e) {
                        Timber.Forest forest = Timber.Forest;
                        item.getType();
                        Objects.toString(item.getData());
                        Objects.requireNonNull(forest);
                        continue;
                    }
                // Type 3 is accepted but does nothing.
                case 3:
                    continue;
                case 4:
                    try {
                        AppSettings settings = AppSettings.INSTANCE;
                        // What gets stored is the raw JSON text of the data, not a parsed value.
                        String value = String.valueOf(item.getData());
                        KeyValueStore.INSTANCE.setStringValue("meta_config_d", value);
                        MainActivity mainActivity = this.activity;
                        int index = MainActivity.initialIndex;
                        // The reload is launched on the main dispatcher only after the store call
                        // has returned.
                        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(mainActivity), kotlinx.coroutines.Dispatchers.getMain(), new MetaConfigReload(mainActivity, null), 2);
                        continue;
                    } catch (Exception e) {
                        Timber.Forest forest = Timber.Forest;
                        item.getType();
                        Objects.toString(item.getData());
                        Objects.requireNonNull(forest);
                        continue;
                    }
                case 5:
                    try {
                        AppSettings settings = AppSettings.INSTANCE;
                        String value = String.valueOf(item.getData());
                        // Stored as raw JSON text, like type 4, but no reload is launched.
                        KeyValueStore.INSTANCE.setStringValue("meta_config_no_show_pic", value);
                        continue;
                    } catch (Exception e) {
                        Timber.Forest forest = Timber.Forest;
                        item.getType();
                        Objects.toString(item.getData());
                        Objects.requireNonNull(forest);
                        continue;
                    }
                case 6:
                    try {
                        Object content = new com.google.gson.Gson().fromJson(String.valueOf(item.getData()), new ContentListType().getType());
                        Intrinsics.checkNotNullExpressionValue(content, "Gson().fromJson(\n       \u2026                        )");
                        List listMap = (List) content;
                        // This loop only reads each entry. The whole parsed list is then saved in
                        // one call.
                        for (MovieWebNavEntity webNav : (List<MovieWebNavEntity>) listMap) {
                            Timber.Forest forest = Timber.Forest;
                            Objects.toString(webNav);
                            Objects.requireNonNull(forest);
                        }
                        GreenDaoHelperKt.saveWebNavs(listMap);
                        continue;
                    } catch (Exception e) {
                        Timber.Forest forest = Timber.Forest;
                        item.getType();
                        Objects.toString(item.getData());
                        Objects.requireNonNull(forest);
                        continue;
                    }
                // Unknown types end up here and leave every store untouched.
                default:
                    {
                        Timber.Forest forest = Timber.Forest;
                        Objects.toString(item.getData());
                        Objects.requireNonNull(forest);
                        continue;
                    }
            }
        }
        return Unit.INSTANCE;
    }
}
