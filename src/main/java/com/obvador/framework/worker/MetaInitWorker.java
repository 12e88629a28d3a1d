/*
 * Runs one HTTP GET whose URL comes from the work input, and uses the response body to update
 * AppState or KeyValueStore and then reopen the main screen. The URL can get the app's version
 * code appended, and the request goes through an OkHttp client with 30 second timeouts, a logging
 * interceptor, SslUtils' socket factory and trust manager, and system DNS. A body of exactly "{}"
 * marks the check verified when AppState says it should be skipped. A body containing "[]" stores
 * g_p_check = 1 while the check is pending. Either outcome calls scheduleMainLaunch, which acts
 * only if MainActivity is on top.
 */
package com.obvador.framework.worker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obvador.framework.activity.MainActivity;

import java.util.Objects;
import java.util.Timer;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

import unnamed.AppState;
import unnamed.AppUtilities;
import unnamed.CoroutineHelper;
import unnamed.DebugLog;
import kotlinx.coroutines.Dispatchers;
import java.util.concurrent.TimeUnit;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import unnamed.HttpLogger;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.SslUtils;
import kotlin.text.StringsKt;
import unnamed.VersionHelper;

/**
 * 初始化http请求，是否是GooglePlay渠道包
 */
public final class MetaInitWorker extends Worker {

    /**
     * Every path, including HTTP errors and thrown exceptions, ends in Result.Success, so
     * WorkManager never retries this work on failure.
     */
    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        Response response = null;
        try {
            String url = getInputData().getString("work_json");
            // A missing "work_json" input makes this throw; the catch below logs the message and
            // the worker still reports success.
            Intrinsics.checkNotNull(url);
            // The version code goes at the end of the URL whatever the position of the dash, e.g.
            // "a/b-" with version code 12 becomes "a/b-12".
            if(StringsKt.contains(url, "-", false)){
                url = url + (VersionHelper.getVersionCode(AppUtilities.context));
            }
            Objects.requireNonNull(Timber.Forest);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
            builder.addInterceptor(interceptor);
            SSLSocketFactory factory = SslUtils.getSSLSocketFactory();
            X509TrustManager manager = SslUtils.getX509TrustManager();
            builder.sslSocketFactory(factory, manager);
            builder.dns(Dns.SYSTEM);
            OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            response = client.newCall(requestBuilder.build()).execute();
            if(response.isSuccessful()) {
                String res = response.body().string();
                DebugLog.logInfo("true", res);
                AppState appState;
                // The first condition is an exact match on "{}", and AppState is only read when it
                // holds. A "{}" body with shouldSkipGpCheck false falls through to the next test,
                // which fails because "{}" has no "[]", so nothing changes.
                if(TextUtils.equals("{}", res) && (appState = AppState.INSTANCE).shouldSkipGpCheck()){
                    appState.markGpVerified();
                    scheduleMainLaunch();
                }else if(StringsKt.contains(res, "[]", false) && AppState.INSTANCE.isGpCheckPending()){
                    KeyValueStore.INSTANCE.setIntValue("g_p_check", 1);
                    scheduleMainLaunch();
                }
            }else{
                DebugLog.logInfo("false", response.message());
            }
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
            DebugLog.logInfo("false", String.valueOf(e.getMessage()));
        } finally {
            // Closing the body here also covers the unsuccessful branch and the exception path,
            // where the body was never read.
            if(response!=null && response.body()!=null){
                response.body().close();
            }
        }
        return new ListenableWorker.Result.Success();
    }

    /**
     * Does nothing unless the activity AppState reports on top is a MainActivity. Any exception is
     * swallowed.
     */
    public final void scheduleMainLaunch(){
        try {
            Activity activity = AppState.INSTANCE.getTopActivity();
            if (activity != null) {
                if(activity instanceof MainActivity){
                    // StartSelfTask runs on the main dispatcher and shows the "have_refreshed"
                    // toast right away.
                    CoroutineHelper.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new StartSelfTask(null), 3);
                    Timer timer = new Timer();
                    // After 1200 ms, LaunchMainTask restarts MainActivity from that same activity
                    // on the Timer's own thread.
                    timer.schedule(new LaunchMainTask(activity), 1200);
                }
            }
        }catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
        }
    }

    public MetaInitWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

}
