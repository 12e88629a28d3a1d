/*
 * Runs the real App against a local replacement server. server() starts one StubServer lazily and
 * shares it across the JVM. initDependencies first clears static singletons a previous app left
 * behind (EventBus, WorkManager, Glide) and posts a full-battery broadcast. It then writes the
 * server's URLs and key into the "meta_kv" preferences, and only then hands over to the app's own
 * initialization, which reads them.
 */
package com.obvador.framework.host;

import android.content.SharedPreferences;

import com.obvador.anime.App;

import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * The real App, with this machine's settings written before it starts: the replacement server in
 * stubs/server runs once per JVM on 127.0.0.1, and the settings the app reads for its hosts point at it.
 */
public class HostApp extends App {
    /**
     * Shared by every HostApp in the JVM; created and read only under the class lock of server().
     */
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // The port comes from stub.port (0 when unset) and the data file from stub.data,
                // relative to the working directory. If startup fails, the field stays null, so
                // the next call tries again.
                server = new StubServer(Integer.getInteger("stub.port", 0),
                        Paths.get(System.getProperty("stub.data", "stubs/server/data.json")));
            } catch (Exception e) {
                throw new IllegalStateException("replacement server did not start", e);
            }
        }
        return server;
    }

    /** Called by the app's onCreate before it reads its config. */
    @Override
    public void initDependencies() {
        // EventBus's default bus outlives a test; its main-thread poster can wait forever on a message the
        // previous test's main looper dropped, so each app starts with a fresh bus
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // defaultInstance is static, so the target object passed to set is null.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The host has one process: it plays the background process the app's WorkManager config names
        // (the one WorkManager's services run in on a device), so the app's queued work runs here; like
        // EventBus's, WorkManager's instance is made anew for each app
        org.robolectric.shadows.ShadowApplication.setProcessName(getWorkManagerConfiguration().getDefaultProcessName());
        try {
            // Both static instances are cleared, so the next WorkManager.getInstance builds one
            // bound to this app and this process name.
            for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
                java.lang.reflect.Field wm = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                wm.setAccessible(true);
                wm.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Glide keeps the context of the app it first served, so it too starts anew for each app
        com.bumptech.glide.Glide.tearDown();
        // the battery state a device announces, which work constrained to a battery that is not low reads
        sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 100).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        // Every host setting below is built from this one base URL; a few keys use the localhost
        // form of the same address.
        String url = server().baseUrl();
        SharedPreferences kv = getSharedPreferences("meta_kv", MODE_PRIVATE);
        // commit writes synchronously, so the values are in place before super.initDependencies
        // reads them.
        kv.edit()
                .putString("expi101", url)
                .putString("app_rsa_key", server().publicKey())
                .putString("splash_url", url + "ads/splash?pid=")
                .putString("gallery_preload_url", url + "img/gallery.png")
                .putString("g1hs", url + "files/")
                .putString("g1d", url + "video/meta")
                .putString("g1r", url + "r/")
                .putString("mc2s", url + "hongkong")
                .putString("mc2m", url + "files/")
                .putString("app_w_ip", url)
                .putString("s3u", url + "kkys/api.php")
                .putString("evurl", url + "sitelist/sites.json")
                .putString("s2u", url + "jssptv")
                .putString("sport_schedule_url", url + "live/sport/schedule")
                .putString("douban_m_url", url + "douban/")
                .putString("douban_s_url", url + "douban/movie/subject_search?cat=1002&search_text=")
                .putString("app_online_nav_url", url.replace("127.0.0.1", "localhost") + "web/nav")
                .putString("s9000u", url + "pixelbay")
                .putString("s15u", url + "short")
                .putString("s9000f", url + "f/")
                .putString("s20u", url + "naifei")
                .putString("s20m", url + "naifei/")
                .putString("s1101u", url.replace("127.0.0.1", "localhost") + "yinghua")
                .putString("s1102u", url.replace("127.0.0.1", "localhost") + "qdm")
                .putString("app_upload_url", url + "upload?key=stub")
                .putString("app_base_config", "{\"baseUrl\":\"" + url + "\",\"configUrl\":\"" + url
                        + "config\",\"configUrlBack\":\"" + url + "config\",\"updateUrl\":\"" + url + "update\",\"downloadNeedVip\":true,\"downloadNeedCoin\":true,"
                        + "\"isVipFunction\":true,\"playIndexNeedVip\":true,\"speedNeedVip\":true,\"hdPlayNeedVip\":true}")
                .commit();
        // Must stay last: the app's own setup reads the preferences and the reset singletons
        // prepared above.
        super.initDependencies();
    }
}
