/*
 * defaultConfig sets the base timeouts, and apiConfig and imageConfig derive from it through
 * newBuilder, which in OkHttp shares its connection pool and dispatcher. create builds a new
 * Retrofit on each call, with defaultConfig, Gson from JsonEncoderHolder and RxJava 3 adapters.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OkHttp clients of the backend services and a short way to build a Retrofit service.
 * apiConfig adds the device id as header "uid" to every request.
 */
public final class RetrofitFactory {
    public static final OkHttpClient defaultConfig = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    public static final OkHttpClient apiConfig = defaultConfig.newBuilder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                String uid = DeviceIdentity.getUniqueDeviceId();
                // A uid header set by the caller is kept, and with no device id the request goes
                // out unchanged.
                if (uid != null && request.header("uid") == null) {
                    request = request.newBuilder().header("uid", uid).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * Only the read and write timeouts are raised, to 60 s; the 15 s connect timeout is inherited.
     */
    public static final OkHttpClient imageConfig = defaultConfig.newBuilder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private RetrofitFactory() {
    }

    public static <T> T create(Class<T> service, String baseUrl) {
        // create uses defaultConfig, so the services it builds do not get the uid header.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(defaultConfig)
                .addConverterFactory(GsonConverterFactory.create(JsonEncoderHolder.encoder))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
