/*
 * Refreshes the cached web navigation list when the stored "app_online_nav_url" differs from the
 * URL last fetched, "app_web_nav_url". The work has two phases: a decision with no network access,
 * then a 20 second timeout GET that parses the JSON array into WebNavEntity objects through
 * NavListType. The fetched list is passed to GreenDaoHelperKt.replaceItems, the fetched URL is
 * stored as current, and an UpdateWebNavEvent is posted on EventBus. The worker reports success
 * whether or not anything was fetched.
 */
package com.obvador.framework.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

import unnamed.AppState;
import org.greenrobot.eventbus.EventBus;
import unnamed.GreenDaoHelperKt;
import unnamed.GsonHolder;
import java.util.concurrent.TimeUnit;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import unnamed.HttpLogger;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.KeyValueStore;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.UpdateWebNavEvent;
import unnamed.SslUtils;
import kotlin.text.StringsKt;
import com.google.gson.reflect.TypeToken;
import unnamed.WebNavEntity;

/**
 * 重新获取导航数据
 */
public final class MetaNavUpdateWorker extends Worker {

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {

        AppState appState = AppState.INSTANCE;
        // Starts as true, so a missing or blank stored current URL counts as changed and forces a
        // first fetch.
        boolean navUrlChanged = true;

        Response response = null;
        try {
            // The rules below: no fetch while the GP check is pending, or with no online URL.
            // Otherwise it fetches when the URLs differ, e.g. online "u2" against stored "u1"
            // gives true, and equal strings give false.
            if(!appState.isGpCheckPending()){
                KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
                String newWebNavUrl = keyValueStore.getStringOriginalValue("app_online_nav_url", null);
                // 如果远程url地址和本地的url地址不一致，则表示网址数据有更新，重新请求接口。
                if(newWebNavUrl!=null){
                    String webNavUrl = keyValueStore.getStringOriginalValue("app_web_nav_url", null);
                    if(webNavUrl!=null && !StringsKt.isBlank(webNavUrl)){
                        // The key is read a second time here. If it turned null in between,
                        // requireNonNull throws and the catch sets the flag to false.
                        navUrlChanged = !newWebNavUrl.equals(Objects.requireNonNull(keyValueStore.getStringOriginalValue("app_web_nav_url", null)));
                    }
                }else{
                    navUrlChanged = false;
                }
            }else{
                navUrlChanged = false;
            }
        }catch (Exception e){
            Objects.requireNonNull(Timber.Forest);
            navUrlChanged = false;
        }
        // 开始请求网站接口
        if(navUrlChanged) {
            Objects.requireNonNull(Timber.Forest);
            try {
                KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
                // The online URL is read again for the request, and the null check is repeated
                // because this phase does not reuse the first read.
                String newWebNavUrl = keyValueStore.getStringOriginalValue("app_online_nav_url", null);
                if(newWebNavUrl!=null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(20L, TimeUnit.SECONDS);
                    builder.writeTimeout(20L, TimeUnit.SECONDS);
                    builder.readTimeout(20L, TimeUnit.SECONDS);
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
                    builder.addInterceptor(interceptor);
                    SSLSocketFactory factory = SslUtils.getSSLSocketFactory();
                    X509TrustManager manager = SslUtils.getX509TrustManager();
                    builder.sslSocketFactory(factory, manager);
                    builder.dns(Dns.SYSTEM);
                    OkHttpClient client = builder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(newWebNavUrl);
                    response = client.newCall(requestBuilder.build()).execute();
                    if (response.isSuccessful()) {
                        // Gson returns null for an empty body. The size() call then throws, and
                        // the catch skips the replace, the URL save and the event.
                        String res = response.body().string();
                        // 通过子类保留列表的泛型类型信息
                        Type listType = new NavListType().getType();
                        List<WebNavEntity> webNavs = GsonHolder.getInstance().fromJson(res, listType);
                        webNavs.size();
                        GreenDaoHelperKt.replaceItems(webNavs);
                        // The URL is saved only after the items are replaced, so a failed parse or
                        // replace leaves the old URL and the next run tries again.
                        keyValueStore.setStringValue("app_web_nav_url", newWebNavUrl);
                        EventBus.getDefault().post(new UpdateWebNavEvent());
                    }
                }
            } catch (Exception e) {
                Objects.requireNonNull(Timber.Forest);
            } finally {
                // The body is closed in finally so the connection is released on parse failures
                // and unsuccessful responses too.
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }
        }
        return new ListenableWorker.Result.Success();
    }


    public MetaNavUpdateWorker(@NonNull Context context,
                               @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

}
