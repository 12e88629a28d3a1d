package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class ApiClient {

    public static final ApiClient instance = new ApiClient();
    public static RsaService rsaService;
    public static AppService appService;
    public static RsaService rsaServiceAlt;
    public static DoubanService douBanService;
    public static ImageService imageService;
    /**
     * Built on first use from HttpClientFactory, so the upload client is not created while the
     * class initializes.
     */
    public static final LazyValue lazyHttpClient;

    static {
        HttpConfig httpConfig = RetrofitFactory.defaultConfig;
        String baseUrl = AppState.instance.getBaseUrl();

        RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
        builder.setBaseUrl(baseUrl);
        builder.setConfig(RetrofitFactory.apiConfig);

        JsonEncoder jsonEncoder = JsonEncoderHolder.encoder;
        JsonConverterFactory converterFactory = JsonConverterFactory.create(jsonEncoder);
        builder.converterFactories.add(converterFactory);

        RxCallAdapterFactory callAdapterFactory = RxCallAdapterFactory.create();
        builder.callAdapterFactories.add(callAdapterFactory);

        Retrofit retrofit = builder.build();
        // The RSA service uses the api config, while appService below uses the default config
        // against the same base URL.
        rsaService = retrofit.create(RsaService.class);

        String baseUrls = AppState.instance.getBaseUrl();
        RetrofitBuilder.Builder builder1 = new RetrofitBuilder.Builder();
        builder1.setBaseUrl(baseUrls);

        builder1.setConfig(RetrofitFactory.defaultConfig);

        JsonConverterFactory converterFactories = JsonConverterFactory.create(jsonEncoder);
        builder1.converterFactories.add(converterFactories);

        RxCallAdapterFactory callAdapterFactories = RxCallAdapterFactory.create();
        builder1.callAdapterFactories.add(callAdapterFactories);

        Retrofit retrofits = builder1.build();
        appService = retrofits.create(AppService.class);
        rsaServiceAlt = (RsaService) RetrofitFactory
                .create(RsaService.class, AppState.instance.getBaseUrl());

        douBanService = (DoubanService) RetrofitFactory.create(DoubanService.class, "https://movie.douban.com/");

        // The image host comes from the key-value store, with a fixed fallback when no value has
        // been saved.
        String baseUrlii = KeyValueStore.INSTANCE.getStringValue("app_w_ip", "http://203.0.113.10/");

        KotlinIntrinsics.checkNotNull(baseUrlii);
        RetrofitBuilder.Builder builders = new RetrofitBuilder.Builder();
        builders.setBaseUrl(baseUrlii);
        builders.setConfig(RetrofitFactory.imageConfig);

        JsonConverterFactory converterFactories2 = JsonConverterFactory.create(jsonEncoder);
        builders.converterFactories.add(converterFactories2);

        GsonWrapper gsonWrapper = new GsonWrapper();
        ResponseAdapterFactory responseAdapterFactory = new ResponseAdapterFactory(gsonWrapper);
        // The image service uses ResponseAdapterFactory instead of the Rx adapter, so its methods
        // return that adapter's call type rather than Observables.
        builders.callAdapterFactories.add(responseAdapterFactory);

        Retrofit retrofits2 = builders.build();
        imageService = retrofits2.create(ImageService.class);
        HttpClientFactory fs = HttpClientFactory.instance;
        lazyHttpClient = new LazyValue(fs);

    }

    /**
     * Builds the author tag as "[channel][versionName][userId]", with "null" in the last slot when
     * no user is signed in. Throws if the app context has not been set yet.
     */
    public static void postComment(String content, int msgType,
                                   RequestScope requestScope, ResultCallback callback) {
        KotlinIntrinsics.checkNotNullParameter(content, "text");

        StringBuilder builder = new StringBuilder().append('[');
        Context context = AppUtilities.appContext;
        if (context == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            StringBuilder channelBuilder = builder.append(ChannelHelper.getChannel(context)).append("][");
            Context versionContext = AppUtilities.appContext;
            if (versionContext == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                StringBuilder versionBuilder = channelBuilder.append(VersionHelper.getVersionName(versionContext)).append("][");
                AppState appState = AppState.instance;
                User user = AppState.currentUser;
                String author = StringConcat.appendAndBuild(versionBuilder, user != null ? user.getId() : null, ']');
                MetaMessage message = new MetaMessage();
                // Cached device id: loaded from preferences once, otherwise generated
                String deviceId;
                // Double-checked lazy load of the device id: a stored preference value is cached
                // in the shared field, otherwise a new id is generated.
                resolveDeviceId:
                {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        synchronized (DeviceIdentity.class) {
                            if (DeviceIdentity.uniqueDeviceId == null) {
                                String storedId = PrefsStore.getInstance().prefs.getString("KEY_UDID", null);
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
                KotlinIntrinsics.checkNotNullExpressionValue(deviceId, "getUniqueDeviceId()");
                message.setUid(deviceId);
                String appPid = AppState.appPid;
                KotlinIntrinsics.checkNotNull(appPid);
                message.setPid(appPid);
                // The session id is always sent empty for comments.
                message.setSessionId(null);
                message.setBody(content);
                message.setAuthor(author);
                message.setContentType(msgType);
                RsaService service = rsaService;
                String json = (new GsonWrapper()).toJson(message);
                // The message is serialized to JSON and encrypted before sending; the server
                // receives only the encrypted body.
                Observable<ApiResponse<String>> call = service.postMessage(new EncryptedBody(RequestEncryptor.encrypt(json)));
                KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.postMessa\u2026          )\n            )");
                RequestHelper.executeAsync(requestScope, call, callback);
            }
        }
    }

    /**
     * Uploads an image as multipart form data. The form field name is read per channel and falls
     * back to "file" when lookup fails or the name is blank.
     */
    public static void uploadImage(File file, UploadCallback callback) {

        Timber.Forest forest = Timber.Forest;

        file.getAbsolutePath();
        Objects.requireNonNull(forest);

        AppState appState = AppState.instance;
        String fieldName;
        try {
            fieldName = appState.getStringWithChannel("app_upik", "image");
        } catch (Exception e) {
            Objects.requireNonNull(Timber.Forest);
            fieldName = null;
        }

        boolean useDefaultName;
        if (fieldName != null && !StringChecks.isBlankString(fieldName)) {
            useDefaultName = false;
        } else {
            useDefaultName = true;
        }

        if (useDefaultName) {
            fieldName = "file";
        }

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(null, 1, null);
        multipartBuilder.setType(MultipartBody.FORM);
        // A timestamped file name such as "img_1700000000000.jpg" is used, so the original file
        // name is never sent.
        String fileName = "img_" +
                System.currentTimeMillis() + ".jpg";
        FileRequestBody fileBody = new FileRequestBody(null, file);
        KotlinIntrinsics.checkNotNullParameter(fieldName, "name");
        StringBuilder disposition = SqlTextBuilder.newBuilder("form-data; name=");
        MultipartBody.Companion companion = MultipartBody.companion;
        companion.appendQuoted(disposition, fieldName);
        if (fileName != null) {
            disposition.append("; filename=");
            companion.appendQuoted(disposition, fileName);
        }

        String dispositionValue = disposition.toString();
        KotlinIntrinsics.checkNotNullExpressionValue(dispositionValue, "StringBuilder().apply(builderAction).toString()");
        Headers.Builder headersBuilder = new Headers.Builder();
        HeaderUtils.checkName("Content-Disposition");
        HeaderUtils.addHeaderLenient(headersBuilder, "Content-Disposition", dispositionValue);
        Headers headers = headersBuilder.build();
        // The part headers may carry only Content-Disposition; the body supplies Content-Type and
        // Content-Length, so either header here is rejected.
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
                MultipartBody.Part part = new MultipartBody.Part(headers, fileBody);
                multipartBuilder.addPart(part);
                Request.Builder requestBuilder = new Request.Builder();

                requestBuilder.url("https://api.imgbb.com/1/upload?key=YOUR_IMGBB_API_KEY");
                MultipartBody body = multipartBuilder.build();
                requestBuilder.post(body);
                Request request = new Request(requestBuilder);
                // The HTTP client is created on the first upload and reused for every later one.
                HttpCall call = (HttpCall) ((HttpConfig) lazyHttpClient.getValue()).newCall(request);

                // The call is asynchronous; the callback receives the response or the failure.
                call.enqueue(callback);
            }
        }
    }

    public final void addFavorite(FavoriteRequest entity, RequestScope requestScope, ResultCallback<Object> callback) {

        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        // Overwrites the entity's extra field with the app pid before serialization.
        entity.setExta(appPid);

        RsaService service = rsaService;
        GsonWrapper gsonWrapper = new GsonWrapper();
        String json = gsonWrapper.toJson(entity);

        String encrypted = RequestEncryptor.encrypt(json);

        EncryptedBody encryptedBody = new EncryptedBody(encrypted);
        Observable<ApiResponse<Object>> call = service.addFav(encryptedBody);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.addFav(\n \u2026          )\n            )");

        RequestHelper.executeAsync(requestScope, call, callback);
    }

    /**
     * Registration sends the device id and app pid as plain parameters, not as an encrypted body.
     */
    public final void registerDevice(RequestScope requestScope, ApiResultCallback<User> callback) {
        AppService appService = ApiClient.appService;
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PrefsStore.getInstance().prefs.getString("KEY_UDID", null);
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
        KotlinIntrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        AppState appState = AppState.instance;
        Observable<ApiResult<User>> call = appService.registerDevice(uniqueDeviceId, AppState.appPid);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppService.deviceRegist\u2026d(), AppData.getAppPid())");
        RequestHelper.executeAsyncResult(requestScope, call, callback);
    }

    public final void syncDevice(String code, RequestScope requestScope, ResultCallback<DeviceResult> callback) {
        KotlinIntrinsics.checkNotNullParameter(code, "code");
        RsaService service = rsaService;
        Observable<ApiResponse<DeviceResult>> call = service.deviceSync(code);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.deviceSync(code)");
        RequestHelper.executeAsync(requestScope, call, callback);
    }

    public final void fetchMetaUsers(RequestScope requestScope, ResultCallback<List<MetaMessage>> callback) {

        // 127 and the nulls select constructor defaults for the query; uid, pid and channel are
        // filled in below before encryption.
        QueryRequest metaUsersRequestEntity = new QueryRequest(null, null, null, null, null, null, null, 127, null);
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PrefsStore.getInstance().prefs.getString("KEY_UDID", null);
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
        KotlinIntrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        metaUsersRequestEntity.setUid(uniqueDeviceId);
        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        KotlinIntrinsics.checkNotNull(appPid);
        metaUsersRequestEntity.setPid(appPid);
        Context context = AppUtilities.appContext;
        if (context != null) {
            metaUsersRequestEntity.setChannel(ChannelHelper.getChannel(context));
            RsaService service = rsaService;
            String json = new GsonWrapper().toJson(metaUsersRequestEntity);
            String encrypted = RequestEncryptor.encrypt(json);
            Observable<ApiResponse<List<MetaMessage>>> call = service.getMetaUsers(new EncryptedBody(encrypted));
            KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.getMetaUs\u2026          )\n            )");
            RequestHelper.executeAsync(requestScope, call, callback);
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    public final void fetchMineRecords(RequestScope requestScope, ResultCallback callback) {

        QueryRequest queryRequest = new QueryRequest(null, null, null, null, null, null, null, 127, null);
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PrefsStore.getInstance().prefs.getString("KEY_UDID", null);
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
        KotlinIntrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        queryRequest.setUid(uniqueDeviceId);
        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        KotlinIntrinsics.checkNotNull(appPid);
        queryRequest.setPid(appPid);
        Context context = AppUtilities.appContext;
        if (context != null) {
            queryRequest.setChannel(ChannelHelper.getChannel(context));
            RsaService service = rsaService;
            String json = new GsonWrapper().toJson(queryRequest);
            String encrypted = RequestEncryptor.encrypt(json);
            // Always asks for page 1 with a page size of 10.
            Observable<ApiResponse<Page<MineRecord>>> call = service.getMineRecords(1, 10, new EncryptedBody(encrypted));
            KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.getMineRe\u2026          )\n            )");
            RequestHelper.executeAsync(requestScope, call, callback);

        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    public final void fetchMyReference(RequestScope requestScope, ResultCallback<MineRecord> callback) {

        QueryRequest queryRequest = new QueryRequest(null, null, null, null, null, null, null, 127, null);
        String uniqueDeviceId;
        resolveDeviceId:
        {
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PrefsStore.getInstance().prefs.getString("KEY_UDID", null);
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
        KotlinIntrinsics.checkNotNullExpressionValue(uniqueDeviceId, "getUniqueDeviceId()");
        queryRequest.setUid(uniqueDeviceId);
        AppState appState = AppState.instance;
        String appPid = AppState.appPid;
        KotlinIntrinsics.checkNotNull(appPid);
        queryRequest.setPid(appPid);
        Context context = AppUtilities.appContext;
        if (context != null) {
            queryRequest.setChannel(ChannelHelper.getChannel(context));
            RsaService service = rsaService;
            String json = new GsonWrapper().toJson(queryRequest);
            String encrypted = RequestEncryptor.encrypt(json);
            Observable<ApiResponse<MineRecord>> call = service.getMyReference(new EncryptedBody(encrypted));
            KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.getMyRefe\u2026          )\n            )");
            RequestHelper.executeAsync(requestScope, call, callback);

        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    public final void registerUser(RegisterRequest entity, RequestScope requestScope,
                                   ResultCallback<DeviceResult> callback) {
        KotlinIntrinsics.checkNotNullParameter(entity, "entity");

        RsaService service = rsaService;
        String json = new GsonWrapper().toJson(entity);
        String encrypted = RequestEncryptor.encrypt(json);
        Observable<ApiResponse<DeviceResult>> call = service.register(new EncryptedBody(encrypted));
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.register(\u2026          )\n            )");

        RequestHelper.executeAsync(requestScope, call, callback);
    }

    public final void postGiftEvent(String eventId, RequestScope requestScope, ResultCallback<VipEventEntity> callback) {
        KotlinIntrinsics.checkNotNullParameter(eventId, "eventId");

        GiftEventEntity entity = new GiftEventEntity(eventId, (new Date()).getTime());
        Timber.Forest forest = Timber.Forest;

        entity.toString();


        Objects.requireNonNull(forest);
        RsaService service = rsaService;

        String json = (new GsonWrapper()).toJson(entity);
        String encrypted = RequestEncryptor.encrypt(json);
        Observable<ApiResponse<VipEventEntity>> call = service.postGift(new EncryptedBody(encrypted));
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.postGift(\u2026          )\n            )");
        RequestHelper.executeAsync(requestScope, call, callback);
    }

    public final void postVipEvent(ResultCallback callback) {

        RsaService service = rsaService;
        AppState appState = AppState.instance;
        String uid = AppState.uid;
        // The event type is fixed at "4". A null scope means the call is not tied to any caller
        // lifecycle.
        Observable<ApiResponse<VipEventEntity>> call = service.postVipEvent("4", uid);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.postVipEvent(\"4\", AppData.getUid())");
        RequestHelper.executeAsync(null, call, callback);
    }

    public final void updateUserInfo(RequestScope requestScope, UserSysInfo userSysInfo, ApiResultCallback<String> callback) {
        KotlinIntrinsics.checkNotNullParameter(userSysInfo, "userSysInfo");
        String json = (new GsonWrapper()).toJson(userSysInfo);

        EncryptedBody encryptedBody = new EncryptedBody(RequestEncryptor.encrypt(json));

        Timber.Forest forest = Timber.Forest;

        userSysInfo.toString();
        encryptedBody.toString();


        Objects.requireNonNull(forest);
        RsaService service = rsaService;
        Observable<ApiResult<String>> call = service.updateUserInfo(encryptedBody);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.updateUserInfo(data)");
        RequestHelper.executeAsyncResult(requestScope, call, callback);
    }

    public final void deleteFavorite(int category, String objectId, RequestScope requestScope,
                                     ResultCallback<Object> callback) {
        KotlinIntrinsics.checkNotNullParameter(objectId, "objectId");

        RsaService rsaService = ApiClient.rsaService;
        Observable<ApiResponse<Object>> call = rsaService.deleteFav(category, objectId);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.deleteFav(source, objectId)");

        RequestHelper.executeAsync(requestScope, call, callback);
    }

    public final void getVipEventList(RequestScope requestScope, ResultCallback<List<VipEventEntity>> callback) {

        RsaService rsaService = ApiClient.rsaService;
        Observable<ApiResponse<List<VipEventEntity>>> call = rsaService.getVipEventList();
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.vipEventList");
        RequestHelper.executeAsync(requestScope, call, callback);
    }

    public final void isFavorite(int category, String objectId, RequestScope requestScope,
                                 ApiResultCallback<Boolean> callback) {
        KotlinIntrinsics.checkNotNullParameter(objectId, "objectId");

        RsaService rsaService = ApiClient.rsaService;
        Observable<ApiResult<Boolean>> call = rsaService.isFav(category, objectId);
        KotlinIntrinsics.checkNotNullExpressionValue(call, "mAppRsaService.isFav(source, objectId)");

        RequestHelper.executeAsyncResult(requestScope, call, callback);
    }
}
