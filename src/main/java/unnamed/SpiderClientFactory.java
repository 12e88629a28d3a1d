package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

/**
 * Builds WebSpider's HTTP client. This is ClientFactory.2.java of the first commit (its class name
 * collides with two other ClientFactory files), with the library calls in their real form.
 */
public final class SpiderClientFactory extends Lambda implements Function0<Object> {
 public static final SpiderClientFactory INSTANCE = new SpiderClientFactory();

 @Override
 public final Object invoke() {
  TimeUnit timeUnit = TimeUnit.SECONDS;
  OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
  builder.connectTimeout(5L, timeUnit);
  builder.readTimeout(10L, timeUnit);
  builder.writeTimeout(10L, timeUnit);
  builder.retryOnConnectionFailure(true);
  return builder.build();
 }

 public SpiderClientFactory() {
  super(0);
 }
}
