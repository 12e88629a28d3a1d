/*
 * Background worker that first reports device data and then may show one local notification.
 * reportDeviceMeta sends an encrypted device query unless the GP check is skipped, and always
 * requests the meta user list. doWork then compares the current hour and two elapsed-time
 * thresholds, all read from KeyValueStore, before picking a message. Each notification is followed
 * by a parameter map sent to every registered EventListener. The static sendPushNotification shows
 * a title-only notification when AppState.hasNoRemaining() is true and reports it as
 * "SYS_MSG_PUSH". The device id is resolved in three places with the same double-checked lookup on
 * DeviceIdentity.
 */
package com.obvador.framework.worker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obvador.framework.R;
import com.obvador.framework.activity.WelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppState;
import unnamed.AppUtilities;
import unnamed.CallExecutor;
import unnamed.ChannelHelper;
import unnamed.DateFormatter;
import unnamed.DeviceIdentity;
import unnamed.QueryRequest;
import unnamed.EventListener;
import com.google.gson.Gson;
import kotlin.ranges.IntRange;
import unnamed.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListTypeToken;
import unnamed.ListenerRegistry;
import unnamed.MetaBuilder;
import unnamed.MetaBuilderFactory;
import unnamed.MetaParams;
import unnamed.MetaSyncCallback;
import unnamed.MetaUser;
import unnamed.MetaUsersCallback;
import unnamed.NotifyContent;
import unnamed.PackageNameHelper;
import unnamed.ParamsHelper;
import unnamed.RequestEncryptor;
import unnamed.PreferenceStore;
import unnamed.EncryptedBody;
import kotlin.text.StringsKt;
import unnamed.TextSplitter;
import unnamed.VersionHelper;

public final class MetaPushWorker extends Worker {

    /**
     * Uses the worker only for its application context. The tap intent starts WelcomeActivity in a
     * fresh task, because NEW_TASK plus CLEAR_TASK drops any existing activities of that task.
     */
    public static final void sendPushNotification(MetaPushWorker worker, String title){
        Objects.requireNonNull(Timber.Forest);
        if(AppState.INSTANCE.hasNoRemaining()){
            Intent intent = new Intent(worker.getApplicationContext(), WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent clickIntent = PendingIntent
                    .getActivity(worker.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            MetaBuilder metaBuilder = MetaBuilderFactory.Companion.create(worker.getApplicationContext());
            MetaParams meta = metaBuilder.meta;
            meta.pendingIntent = clickIntent;
            metaBuilder.addParam("message", Functions.EMPTY_ACTION);
            NotifyContent.Default content = new NotifyContent.Default(null, null, null, 7, null);
            content.title = title;
            content.text = "";
            metaBuilder.content = content;
            metaBuilder.show();
            // 通知客户端有新通知发出（标题）
            HashMap<String, String> params = new HashMap<>();
            ParamsHelper.putVersionName(AppUtilities.context, "getVersionName(FrameworkData.context)", params, "V1");
            params.put("V2", String.valueOf(VersionHelper.getVersionCode(AppUtilities.context)));
            params.put("V3", PackageNameHelper.getAppPackageName());
            String udid;
            // Double-checked lookup: the static field is read without locking first, then checked
            // again under the class lock. Inside the lock a "KEY_UDID" preference is cached into
            // the field. Only when neither exists is createUniqueDeviceId called.
            readUdid:
            {
                if (DeviceIdentity.uniqueDeviceId == null) {
                    synchronized (DeviceIdentity.class) {
                        if (DeviceIdentity.uniqueDeviceId == null) {
                            String savedUdid = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                            if (savedUdid != null) {
                                DeviceIdentity.uniqueDeviceId = savedUdid;
                                udid = DeviceIdentity.uniqueDeviceId;
                                break readUdid;
                            }
                            udid = DeviceIdentity.createUniqueDeviceId();
                            break readUdid;
                        }
                    }
                }
                udid = DeviceIdentity.uniqueDeviceId;
            }
            params.put("Device_ID", udid);
            params.put("Title", title);
            Date currentTime = new Date();
            // The DAY entry is the current date written as yyyy-MM-dd.
            DateFormatter.putFormatted(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), currentTime, "formatter.format(currentTime)", params, "DAY");
            List<EventListener> listeners = ListenerRegistry.listeners;
            if(listeners!=null) {
                // Each listener gets the same map, and an exception from one listener is swallowed
                // so the rest are still called.
                for (EventListener listener : listeners) {
                    try {
                        listener.onEvent("SYS_MSG_PUSH", params);
                    } catch (Exception e) {}
                }
            }
        }
    }

    public MetaPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Exceptions here, for example the NullPointerException from checkNotNull when AppState.pid is
     * null, propagate to doWork's catch and also skip fetchMetaUsers below.
     */
    public final void reportDeviceMeta(){
        Objects.requireNonNull(Timber.Forest);
        if(!AppState.INSTANCE.shouldSkipGpCheck()){
            // 向后台发送设备信息
            MetaSyncCallback syncCallback = new MetaSyncCallback(this);
            QueryRequest request = new QueryRequest();
            String udid;
            readUdid:
            {
                if (DeviceIdentity.uniqueDeviceId == null) {
                    synchronized (DeviceIdentity.class) {
                        if (DeviceIdentity.uniqueDeviceId == null) {
                            String savedUdid = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                            if (savedUdid != null) {
                                DeviceIdentity.uniqueDeviceId = savedUdid;
                                udid = DeviceIdentity.uniqueDeviceId;
                                break readUdid;
                            }
                            udid = DeviceIdentity.createUniqueDeviceId();
                            break readUdid;
                        }
                    }
                }
                udid = DeviceIdentity.uniqueDeviceId;
            }
            request.setUid(udid);
            String pid = AppState.pid;
            Intrinsics.checkNotNull(pid);
            request.setPid(pid);
            request.setChannel(ChannelHelper.getChannel(AppUtilities.context));
            Observable<ApiResponse<List<MetaUser>>> call = ApiClient.rsaService.getMetaSync(
                    new EncryptedBody(RequestEncryptor.encrypt(new Gson().toJson(request))));
            CallExecutor.enqueue(null, call, syncCallback);
        }
        // This runs whether or not the sync request was sent.
        ApiClient.instance.fetchMetaUsers(null, (ApiCallback) new MetaUsersCallback(this));
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        long nowTime = System.currentTimeMillis();
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        keyValueStore.getLongValue("last_open", System.currentTimeMillis());

        Objects.requireNonNull(Timber.Forest);

        try {
            reportDeviceMeta();
        }catch (Exception e){
            e.getMessage();
            Objects.requireNonNull(Timber.Forest);
        }

        // 到达设定的小时，且距上次推送和上次打开App都超过设定间隔时发送一个push
        String hour = keyValueStore.getStringValue("push1001", "20");
        // The notification is only considered during the configured hour of day, 20 by default, so
        // hourly runs fire at most once per matching hour. A non-numeric stored value makes
        // parseInt throw out of doWork.
        if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)== Integer.parseInt(hour != null ? hour : "20")){
            long last_push_time = keyValueStore.getLongValue("last_push_time", 0);
            hour = keyValueStore.getStringValue("doa1002", "48");
            // Hours become milliseconds in int arithmetic before widening, e.g. 48 gives
            // 172,800,000, and values above 596 hours wrap negative. With no recorded push,
            // last_push_time is 0, so this test passes.
            long pushTimeGap = 60 * 60 * 1000 * Integer.parseInt(hour != null ? hour : "48");
            if(nowTime - last_push_time > pushTimeGap) {
                // With no recorded "last_open" the default is the current time, which is not
                // before nowTime, so the difference is at most zero and no push is sent.
                long navStartTime = keyValueStore.getLongValue("last_open",
                        System.currentTimeMillis());
                String openGap = keyValueStore.getStringValue("doa1001", "24");
                long openTimeGap = 60 * 60 * 1000 * Integer.parseInt(openGap != null ? openGap : "24");
                if(nowTime - navStartTime > openTimeGap) {
                    String[] infos = getApplicationContext().getResources().getStringArray(R.array.push_msg);
                    List<String> infoArrays = new ArrayList<>();

                    // 如果有本地缓存新的通知文案，先添加到集合中
                    String pushInfo = keyValueStore.getStringValue("push_info", null);
                    // Cached messages from "push_info", a JSON string list, go ahead of the
                    // resource defaults. An invalid JSON value is ignored, leaving only the
                    // defaults.
                    if(pushInfo!=null && !StringsKt.isBlank(pushInfo)) {
                        try {
                            List<String> infos2 = (List<String>) new Gson()
                                    .fromJson(pushInfo, new ListTypeToken().type);
                            infoArrays.addAll(infos2);
                        }catch (Exception e){}
                    }
                    // 再添加默认的通知文案
                    for(String info: infos){
                        infoArrays.add(info);
                    }

                    int total = infoArrays.size();
                    IntRange indices = AppUtilities.exclusiveRange(0, total);
                    // The chosen index i is also reported to listeners under "Random".
                    int i = AppUtilities.randomInRange(indices);
                    String text = infoArrays.get(i);
                    String section = "|";
                    Objects.requireNonNull(Timber.Forest);
                    // A message "T|B" gives title T and content B. A message without "|" keeps the
                    // resource title and text, and parts after the second are ignored.
                    List<String> parts = TextSplitter.split((CharSequence) text,
                            new String[]{section});

                    String title = getApplicationContext().getString(R.string.sign_get_coins);
                    String content = getApplicationContext().getString(R.string.open_app_sign);
                    if(parts.size() > 1){
                        title = parts.get(0);
                        content = parts.get(1);
                    }

                    MetaBuilder metaBuilder = MetaBuilderFactory.Companion.create(getApplicationContext());
                    MetaParams meta = metaBuilder.meta;
                    // Unlike sendPushNotification, this tap intent sets no task flags.
                    meta.pendingIntent = PendingIntent.getActivity(
                            getApplicationContext(),
                            0,
                            new Intent(getApplicationContext(), WelcomeActivity.class),
                            PendingIntent.FLAG_IMMUTABLE);
                    NotifyContent.Default notifyContent = new NotifyContent.Default(null, null, null, 7, null);
                    notifyContent.title = title;
                    notifyContent.text = content;
                    metaBuilder.content = notifyContent;
                    metaBuilder.show();

                    // 通知客户端有新通知发出（标题）
                    HashMap<String, String> params = new HashMap<>();
                    String udid;
                    readUdid:
                    {
                        if (DeviceIdentity.uniqueDeviceId == null) {
                            synchronized (DeviceIdentity.class) {
                                if (DeviceIdentity.uniqueDeviceId == null) {
                                    String savedUdid = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                                    if (savedUdid != null) {
                                        DeviceIdentity.uniqueDeviceId = savedUdid;
                                        udid = DeviceIdentity.uniqueDeviceId;
                                        break readUdid;
                                    }
                                    udid = DeviceIdentity.createUniqueDeviceId();
                                    break readUdid;
                                }
                            }
                        }
                        udid = DeviceIdentity.uniqueDeviceId;
                    }
                    params.put("Device_ID", udid);
                    ParamsHelper.putVersionName(AppUtilities.context, "getVersionName(FrameworkData.context)", params, "V1");
                    params.put("V2", String.valueOf(VersionHelper.getVersionCode(AppUtilities.context)));
                    params.put("V3", PackageNameHelper.getAppPackageName());
                    params.put("Title", title);
                    params.put("Random", String.valueOf(i));
                    Date currentTime = new Date();
                    DateFormatter.putFormatted(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), currentTime, "formatter.format(currentTime)", params, "DAY");
                    List<EventListener> listeners = ListenerRegistry.listeners;
                    if(listeners!=null) {
                        for (EventListener listener : listeners) {
                            try {
                                listener.onEvent("PUSH_DEVICE", params);
                            } catch (Exception e) {}
                        }
                    }
                    // 通知成功，并记录一下通知发送的时间
                    keyValueStore.setLongValue("last_push_time", System.currentTimeMillis());
                    Objects.requireNonNull(Timber.Forest);
                }
            }
        }
        return new ListenableWorker.Result.Success();
    }

}
