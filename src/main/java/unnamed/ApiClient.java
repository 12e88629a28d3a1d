/*
 * Builds the app's Retrofit services once, in the static initializer, and offers methods that each
 * turn one server call into a request and hand it to RequestHelper. Most calls serialize a request
 * object or map with Gson, encrypt the JSON through RequestEncryptor and post it as an
 * EncryptedBody on rsaService. registerDevice instead goes through appService with plain
 * arguments, and uploadImage skips Retrofit for a direct OkHttp multipart post. Many requests
 * carry the device id, resolved from the DeviceIdentity cache, then the stored preference, then a
 * generated id. Every method returns void, so results reach the caller only through the
 * ApiCallback or UploadCallback passed in.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class ApiClient {

    /**
     * Shared object for the instance methods; the class has no instance fields, so any instance
     * would behave the same.
     */
    public static final ApiClient instance = new ApiClient();
    /**
     * Retrofit service on RetrofitFactory.apiConfig with Gson conversion and RxJava 3 Observables;
     * most methods here send through it. It is public, static and not final, so reassigning it
     * redirects every later call.
     */
    public static RsaService rsaService;
    public static AppService appService;
    public static RsaService rsaServiceAlt;
    public static DoubanService douBanService;
    public static ImageService imageService;
    /**
     * Wraps HttpClientFactory as its producer; uploadImage takes its OkHttpClient through
     * getValue().
     */
    public static final LazyValue lazyHttpClient;

    static {
        OkHttpClient httpConfig = RetrofitFactory.defaultConfig;
        // The base URL is read here, at class initialization; Retrofit fixes it at build(), so a
        // later change in AppState does not reach these services.
        String baseUrl = AppState.instance.getBaseUrl();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        // This builder and the one for appService use the same base URL, converter and RxJava
        // adapter and differ only in this client.
        builder.client(RetrofitFactory.apiConfig);

        Gson jsonEncoder = JsonEncoderHolder.encoder;
        // Responses are parsed with the shared JsonEncoderHolder encoder, while the request bodies
        // built in the methods below use a new default Gson each time.
        GsonConverterFactory converterFactory = GsonConverterFactory.create(jsonEncoder);
        builder.addConverterFactory(converterFactory);

        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);

        Retrofit retrofit = builder.build();
        rsaService = retrofit.create(RsaService.class);

        String baseUrls = AppState.instance.getBaseUrl();
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(baseUrls);

        builder1.client(RetrofitFactory.defaultConfig);

        GsonConverterFactory converterFactories = GsonConverterFactory.create(jsonEncoder);
        builder1.addConverterFactory(converterFactories);

        RxJava3CallAdapterFactory callAdapterFactories = RxJava3CallAdapterFactory.create();
        builder1.addCallAdapterFactory(callAdapterFactories);

        Retrofit retrofits = builder1.build();
        appService = retrofits.create(AppService.class);
        // rsaServiceAlt and douBanService come from RetrofitFactory.create, which sets their
        // client and adapters; douBanService points at a fixed external base URL.
        rsaServiceAlt = (RsaService) RetrofitFactory
                .create(RsaService.class, AppState.instance.getBaseUrl());

        douBanService = (DoubanService) RetrofitFactory.create(DoubanService.class, "https://movie.douban.com/");

        // The image base URL comes from KeyValueStore key "app_w_ip", with a built-in fallback,
        // and is also read only once.
        String baseUrlii = KeyValueStore.INSTANCE.getStringValue("app_w_ip", "http://203.0.113.10/");

        // Throws if the store returned null; Retrofit also rejects a base URL whose path does not
        // end in "/". Either failure here fails initialization of the whole class.
        Intrinsics.checkNotNull(baseUrlii);
        Retrofit.Builder builders = new Retrofit.Builder();
        builders.baseUrl(baseUrlii);
        builders.client(RetrofitFactory.imageConfig);

        GsonConverterFactory converterFactories2 = GsonConverterFactory.create(jsonEncoder);
        builders.addConverterFactory(converterFactories2);

        Gson gsonWrapper = new Gson();
        ResponseAdapterFactory responseAdapterFactory = new ResponseAdapterFactory(gsonWrapper);
        // ResponseAdapterFactory is the only call adapter on imageService, built on its own plain
        // Gson, so it alone adapts that service's return types.
        builders.addCallAdapterFactory(responseAdapterFactory);

        Retrofit retrofits2 = builders.build();
        imageService = retrofits2.create(ImageService.class);
        HttpClientFactory fs = HttpClientFactory.instance;
        lazyHttpClient = new LazyValue(fs);

    }

    /**
     * Posts content as a message of type msgType, tagged with an author string, to
     * rsaService.postMessage. Throws if AppUtilities.appContext was never set or AppState.appPid
     * is null.
     */
    public static void postComment(String content, int msgType,
                                   LifecycleOwner requestScope, ApiCallback callback) {
        Intrinsics.checkNotNullParameter(content, "text");

        // The author tag is "[channel][versionName][userId]", e.g. "[main][2.1][42]"; with no
        // current user the last part becomes "[null]".
        StringBuilder builder = new StringBuilder().append('[');
        Context context = AppUtilities.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            StringBuilder channelBuilder = builder.append(ChannelHelper.getChannel(context)).append("][");
            Context versionContext = AppUtilities.appContext;
            if (versionContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                StringBuilder versionBuilder = channelBuilder.append(VersionHelper.getVersionName(versionContext)).append("][");
                AppState appState = AppState.instance;
                AppUser user = AppState.currentUser;
                String author = versionBuilder.append(user != null ? user.getId() : null).append(']').toString();
                MetaMessage message = new MetaMessage();
                // Cached device id: loaded from preferences once, otherwise generated
                String deviceId;
                resolveDeviceId:
                {
                    // Double-checked: the lock is taken only while the cache is empty, and the
                    // second check lets a thread that waited reuse an id another thread just
                    // stored. This block writes the cache only when a stored preference is found.
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        synchronized (DeviceIdentity.class) {
                            if (DeviceIdentity.uniqueDeviceId == null) {
                                String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                                if (storedId != null) {
                                    DeviceIdentity.uniqueDeviceId = storedId;
                                    deviceId = DeviceIdentity.uniqueDeviceId;
                                    break resolveDeviceId;
                                }
                                deviceId = DeviceIdentity.generateUniqueDeviceId();
                                break resolveDeviceId;
                            }
                        }
                    }
                    deviceId = DeviceIdentity.uniqueDeviceId;
                }
                // Throws NullPointerException if no id was obtained.
                Intrinsics.checkNotNullExpressionValue(deviceId, "getUniqueDeviceId()");
                message.setUid(deviceId);
                String appPid = AppState.appPid;
                Intrinsics.checkNotNull(appPid);
                message.setPid(appPid);
                // Comments are sent without a session id.
                message.setSessionId(null);
                message.setBody(content);
                message.setAuthor(author);
                message.setContentType(msgType);
                RsaService service = rsaService;
                // A fresh default Gson, then encryption, then the EncryptedBody wrapper: the same
                // three steps encryptedBody() performs for the later methods.
                String json = (new Gson()).toJson(message);
                Observable<ApiResponse<String>> call = service.postMessage(new EncryptedBody(RequestEncryptor.encrypt(json)));
                Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.postMessa\u2026          )\n            )");
                // Retrofit's Observable is cold, so no request is made until something subscribes
                // to it, which is left to RequestHelper.executeAsync.
                RequestHelper.executeAsync(requestScope, call, callback);
            }
        }
    }

    /**
     * Uploads file as one multipart form part straight through OkHttp and enqueues it, so callback
     * gets OkHttp's onResponse or onFailure on an OkHttp dispatcher thread.
     */
    public static void uploadImage(File file, UploadCallback callback) {

        Timber.Forest forest = Timber.Forest;

        file.getAbsolutePath();
        Objects.requireNonNull(forest);

        AppState appState = AppState.instance;
        String fieldName;
        try {
            // The form field name can be configured per channel under "app_upik"; any exception
            // while reading it counts as having no value.
            fieldName = appState.getStringWithChannel("app_upik", "image");
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
            fieldName = null;
        }

        boolean useDefaultName;
        // A null or blank name falls back to "file": "   " becomes "file", while "image" is kept.
        if (fieldName != null && !StringsKt.isBlank(fieldName)) {
            useDefaultName = false;
        } else {
            useDefaultName = true;
        }

        if (useDefaultName) {
            fieldName = "file";
        }

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // The file name the server sees is "img_" plus the current epoch milliseconds plus ".jpg",
        // whatever the real file's name or format.
        String fileName = "img_" +
                System.currentTimeMillis() + ".jpg";
        // With no media type given, the part carries no Content-Type header.
        RequestBody fileBody = RequestBody.create((MediaType) null, file);
        Intrinsics.checkNotNullParameter(fieldName, "name");
        // Builds the Content-Disposition value by hand, e.g. form-data; name="image";
        // filename="img_123.jpg".
        StringBuilder disposition = new StringBuilder("form-data; name=");
        disposition.append('"').append(fieldName).append('"');
        if (fileName != null) {
            disposition.append("; filename=");
            disposition.append('"').append(fileName).append('"');
        }

        String dispositionValue = disposition.toString();
        Intrinsics.checkNotNullExpressionValue(dispositionValue, "StringBuilder().apply(builderAction).toString()");
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets a non-ASCII field or file name through instead of Headers.Builder
        // rejecting it.
        headersBuilder.addUnsafeNonAscii("Content-Disposition", dispositionValue);
        Headers headers = headersBuilder.build();
        // These two checks repeat the rule MultipartBody.Part.create enforces; with only
        // Content-Disposition added above, neither can throw.
        boolean headerAbsent = headers.get("Content-Type") == null;

        if (!headerAbsent) {
            String message = "Unexpected header: Content-Type".toString();
            throw new IllegalArgumentException(message);
        } else {
            headerAbsent = headers.get("Content-Length") == null;
            if (!headerAbsent) {
                String message = "Unexpected header: Content-Length".toString();
                throw new IllegalArgumentException(message);
            } else {
                MultipartBody.Part part = MultipartBody.Part.create(headers, fileBody);
                multipartBuilder.addPart(part);
                Request.Builder requestBuilder = new Request.Builder();

                // The upload URL comes from KeyValueStore key "app_upload_url", with a built-in
                // default, and is read again on each upload.
                requestBuilder.url(KeyValueStore.getStringValue("app_upload_url", "https://api.imgbb.com/1/upload?key=YOUR_IMGBB_API_KEY"));
                MultipartBody body = multipartBuilder.build();
                requestBuilder.post(body);
                Request request = requestBuilder.build();
                // Uses the client HttpClientFactory builds with OkHttp defaults, not the
                // RetrofitFactory clients, so their configuration does not apply here.
                Call call = ((OkHttpClient) lazyHttpClient.getValue()).newCall(request);

                call.enqueue(callback);
            }
        }
    }

    /**
     * Stamps entity with AppState.appPid through setExta, which changes the caller's object, then
     * posts it encrypted to addFav.
     */
    public final void addFavorite(FavoriteRequest entity, LifecycleOwner requestScope, ApiCallback callback) {

        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        entity.setExta(appPid);

        RsaService service = rsaService;
        Gson gsonWrapper = new Gson();
        String json = gsonWrapper.toJson(entity);

        String encrypted = RequestEncryptor.encrypt(json);

        EncryptedBody encryptedBody = new EncryptedBody(encrypted);
        Observable<ApiResponse<Object>> call = service.addFav(encryptedBody);
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.addFav(\n \u2026          )\n            )");

        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Registers this device by id and app pid on appService as plain arguments, not an encrypted
     * body. The ApiResult reply goes through executeAsyncResult rather than executeAsync.
     */
    public final void registerDevice(LifecycleOwner requestScope, ApiCallback callback) {
        AppService appService = ApiClient.appService;
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (storedId != null) {
                            DeviceIdentity.uniqueDeviceId = storedId;
                            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
                            break resolveDeviceId;
                        }
                        uniqueDeviceId = DeviceIdentity.generateUniqueDeviceId();
                        break resolveDeviceId;
                    }
                }
            }
            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
        }
        Intrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        AppState appState = AppState.instance;
        Observable<ApiResult<AppUser>> call = appService.registerDevice(uniqueDeviceId, AppState.appPid);
        Intrinsics.checkNotNullExpressionValue(call, "mAppService.deviceRegist\u2026d(), AppData.getAppPid())");
        RequestHelper.executeAsyncResult(requestScope, call, callback);
    }

    /**
     * Sends code to deviceSync as a plain argument; the reply data is a DeviceResult.
     */
    public final void syncDevice(String code, LifecycleOwner requestScope, ApiCallback callback) {
        Intrinsics.checkNotNullParameter(code, "code");
        RsaService service = rsaService;
        Observable<ApiResponse<DeviceResult>> call = service.deviceSync(code);
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.deviceSync(code)");
        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Requests the MetaMessage list for this device, pid and channel, sent as an encrypted
     * QueryRequest.
     */
    public final void fetchMetaUsers(LifecycleOwner requestScope, ApiCallback callback) {

        QueryRequest metaUsersRequestEntity = new QueryRequest();
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (storedId != null) {
                            DeviceIdentity.uniqueDeviceId = storedId;
                            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
                            break resolveDeviceId;
                        }
                        uniqueDeviceId = DeviceIdentity.generateUniqueDeviceId();
                        break resolveDeviceId;
                    }
                }
            }
            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
        }
        Intrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        metaUsersRequestEntity.setUid(uniqueDeviceId);
        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        Intrinsics.checkNotNull(appPid);
        metaUsersRequestEntity.setPid(appPid);
        // The device id is resolved, and possibly cached, before this check, so a missing context
        // throws only after that work is done.
        Context context = AppUtilities.appContext;
        if (context != null) {
            metaUsersRequestEntity.setChannel(ChannelHelper.getChannel(context));
            RsaService service = rsaService;
            String json = new Gson().toJson(metaUsersRequestEntity);
            String encrypted = RequestEncryptor.encrypt(json);
            Observable<ApiResponse<List<MetaMessage>>> call = service.getMetaUsers(new EncryptedBody(encrypted));
            Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.getMetaUs\u2026          )\n            )");
            RequestHelper.executeAsync(requestScope, call, callback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Sends the same encrypted QueryRequest as fetchMetaUsers to getMineRecords with the fixed
     * arguments 1 and 10; the data is a Page of MineRecord.
     */
    public final void fetchMineRecords(LifecycleOwner requestScope, ApiCallback callback) {

        QueryRequest queryRequest = new QueryRequest();
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (storedId != null) {
                            DeviceIdentity.uniqueDeviceId = storedId;
                            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
                            break resolveDeviceId;
                        }
                        uniqueDeviceId = DeviceIdentity.generateUniqueDeviceId();
                        break resolveDeviceId;
                    }
                }
            }
            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
        }
        Intrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        queryRequest.setUid(uniqueDeviceId);
        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        Intrinsics.checkNotNull(appPid);
        queryRequest.setPid(appPid);
        Context context = AppUtilities.appContext;
        if (context != null) {
            queryRequest.setChannel(ChannelHelper.getChannel(context));
            RsaService service = rsaService;
            String json = new Gson().toJson(queryRequest);
            String encrypted = RequestEncryptor.encrypt(json);
            Observable<ApiResponse<Page<MineRecord>>> call = service.getMineRecords(1, 10, new EncryptedBody(encrypted));
            Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.getMineRe\u2026          )\n            )");
            RequestHelper.executeAsync(requestScope, call, callback);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Sends the same QueryRequest to getMyReference; the data is a single MineRecord.
     */
    public final void fetchMyReference(LifecycleOwner requestScope, ApiCallback callback) {

        QueryRequest queryRequest = new QueryRequest();
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (storedId != null) {
                            DeviceIdentity.uniqueDeviceId = storedId;
                            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
                            break resolveDeviceId;
                        }
                        uniqueDeviceId = DeviceIdentity.generateUniqueDeviceId();
                        break resolveDeviceId;
                    }
                }
            }
            uniqueDeviceId = DeviceIdentity.uniqueDeviceId;
        }
        Intrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        queryRequest.setUid(uniqueDeviceId);
        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        Intrinsics.checkNotNull(appPid);
        queryRequest.setPid(appPid);
        Context context = AppUtilities.appContext;
        if (context != null) {
            queryRequest.setChannel(ChannelHelper.getChannel(context));
            RsaService service = rsaService;
            String json = new Gson().toJson(queryRequest);
            String encrypted = RequestEncryptor.encrypt(json);
            Observable<ApiResponse<MineRecord>> call = service.getMyReference(new EncryptedBody(encrypted));
            Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.getMyRefe\u2026          )\n            )");
            RequestHelper.executeAsync(requestScope, call, callback);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Encrypts the whole LoginRequest as JSON; the reply data is a DeviceResult.
     */
    public final void registerUser(LoginRequest entity, LifecycleOwner requestScope,
                                   ApiCallback callback) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        RsaService service = rsaService;
        String json = new Gson().toJson(entity);
        String encrypted = RequestEncryptor.encrypt(json);
        Observable<ApiResponse<DeviceResult>> call = service.register(new EncryptedBody(encrypted));
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.register(\u2026          )\n            )");

        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Wraps eventId and the current time in epoch milliseconds in a GiftEventEntity and posts it
     * encrypted to postGift.
     */
    public final void postGiftEvent(String eventId, LifecycleOwner requestScope, ApiCallback callback) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");

        GiftEventEntity entity = new GiftEventEntity(eventId, (new Date()).getTime());
        Timber.Forest forest = Timber.Forest;

        entity.toString();


        Objects.requireNonNull(forest);
        RsaService service = rsaService;

        String json = (new Gson()).toJson(entity);
        String encrypted = RequestEncryptor.encrypt(json);
        Observable<ApiResponse<VipEventEntity>> call = service.postGift(new EncryptedBody(encrypted));
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.postGift(\u2026          )\n            )");
        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Posts VIP event "4" for AppState.uid, passing a null lifecycle owner to RequestHelper.
     */
    public final void postVipEvent(ApiCallback callback) {

        RsaService service = rsaService;
        AppState appState = AppState.instance;
        String uid = AppState.uid;
        Observable<ApiResponse<VipEventEntity>> call = service.postVipEvent("4", uid);
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.postVipEvent(\"4\", AppData.getUid())");
        RequestHelper.executeAsync(null, call, callback);
    }

    /**
     * Encrypts userSysInfo and posts it; the ApiResult reply goes through executeAsyncResult.
     */
    public final void updateUserInfo(LifecycleOwner requestScope, UserSysInfo userSysInfo, ApiCallback callback) {
        Intrinsics.checkNotNullParameter(userSysInfo, "userSysInfo");
        String json = (new Gson()).toJson(userSysInfo);

        EncryptedBody encryptedBody = new EncryptedBody(RequestEncryptor.encrypt(json));

        Timber.Forest forest = Timber.Forest;

        userSysInfo.toString();
        encryptedBody.toString();


        Objects.requireNonNull(forest);
        RsaService service = rsaService;
        Observable<ApiResult<String>> call = service.updateUserInfo(encryptedBody);
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.updateUserInfo(data)");
        RequestHelper.executeAsyncResult(requestScope, call, callback);
    }

    /**
     * Passes category and objectId to deleteFav as plain, unencrypted arguments.
     */
    public final void deleteFavorite(int category, String objectId, LifecycleOwner requestScope,
                                     ApiCallback callback) {
        Intrinsics.checkNotNullParameter(objectId, "objectId");

        RsaService rsaService = ApiClient.rsaService;
        Observable<ApiResponse<Object>> call = rsaService.deleteFav(category, objectId);
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.deleteFav(source, objectId)");

        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Lists the VIP events; the request has no body or arguments.
     */
    public final void getVipEventList(LifecycleOwner requestScope, ApiCallback callback) {

        RsaService rsaService = ApiClient.rsaService;
        Observable<ApiResponse<List<VipEventEntity>>> call = rsaService.getVipEventList();
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.vipEventList");
        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Asks whether objectId in category is a favorite; the data is a Boolean inside an ApiResult.
     */
    public final void isFavorite(int category, String objectId, LifecycleOwner requestScope,
                                 ApiCallback callback) {
        Intrinsics.checkNotNullParameter(objectId, "objectId");

        RsaService rsaService = ApiClient.rsaService;
        Observable<ApiResult<Boolean>> call = rsaService.isFav(category, objectId);
        Intrinsics.checkNotNullExpressionValue(call, "mAppRsaService.isFav(source, objectId)");

        RequestHelper.executeAsyncResult(requestScope, call, callback);
    }

    /** Share reward: the same VIP event "4" as postVipEvent, for the video share popup. */
    public final void getCoinInfo(ApiCallback callback) {
        Observable<ApiResponse<VipEventEntity>> call = rsaService.postVipEvent("4", AppState.uid);
        RequestHelper.executeAsync(null, call, callback);
    }

    /** Binds the referrer code the user typed; the server answers 900 (own code) or 902 (unknown code) on refusal. */
    public final void referCode(LifecycleOwner requestScope, String code, ApiCallback callback) {
        // The encrypted JSON is {"uid":…,"pid":…,"code":…}, in that key order.
        java.util.Map<String, Object> query = deviceQuery();
        query.put("code", code);
        RequestHelper.executeAsync(requestScope, rsaService.referCode(encryptedBody(query)), callback);
    }

    /** The device's user as the server keeps it. */
    public final void fetchUserInfo(LifecycleOwner requestScope, ApiCallback callback) {
        // The callers cast the data to UserInfo; a callback without its own type gets that one.
        ApiCallback typed = callback.getType() != null ? callback : new ApiCallback<Object>() {
            @Override
            public java.lang.reflect.Type getType() {
                return UserInfo.class;
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        };
        // Only the type reported to RequestHelper changes; success and failure reach the caller's
        // callback unchanged.
        RequestHelper.executeAsync(requestScope, rsaService.getUserInfo(encryptedBody(deviceQuery())), typed);
    }

    /** Redeems an activation ("ID card") code; the data is a login result. */
    public final void activateCode(String code, LifecycleOwner requestScope, ApiCallback callback) {
        // The body holds uid, pid and code, encrypted like referCode's.
        java.util.Map<String, Object> query = deviceQuery();
        query.put("code", code);
        RequestHelper.executeAsync(requestScope, rsaService.activateCode(encryptedBody(query)), callback);
    }

    /** First page of the users this device referred; the data is a page with its total. */
    public final void fetchReferList(LifecycleOwner requestScope, ApiCallback callback) {
        // The 1 is the first page named in the doc; this method cannot request later pages.
        RequestHelper.executeAsync(requestScope, rsaService.getReferList(1, 10, encryptedBody(deviceQuery())), callback);
    }

    /** The record of the user who referred this device, if any. */
    public final void fetchReferrer(LifecycleOwner requestScope, ApiCallback callback) {
        RequestHelper.executeAsync(requestScope, rsaService.getReferrer(encryptedBody(deviceQuery())), callback);
    }

    /** Sets a new password for the account signed in on this device (ChangePwdPop). */
    public final void changePassword(LifecycleOwner requestScope, String password, ApiCallback callback) {
        // The password is sent as "passwd" next to uid and pid inside the encrypted body.
        java.util.Map<String, Object> query = deviceQuery();
        query.put("passwd", password);
        RequestHelper.executeAsync(requestScope, rsaService.changePwd(encryptedBody(query)), callback);
    }

    /**
     * Starts each map-based request with uid and pid. LinkedHashMap keeps insertion order, so Gson
     * writes uid, pid and then any keys the caller adds. Each call returns a new mutable map.
     */
    private static java.util.Map<String, Object> deviceQuery() {
        java.util.Map<String, Object> query = new java.util.LinkedHashMap<>();
        query.put("uid", DeviceIdentity.getUniqueDeviceId());
        query.put("pid", AppState.appPid);
        return query;
    }

    /**
     * Accepts any object Gson can serialize, maps included, and creates a new Gson on each call.
     */
    private static EncryptedBody encryptedBody(Object request) {
        return new EncryptedBody(RequestEncryptor.encrypt(new Gson().toJson(request)));
    }
}
