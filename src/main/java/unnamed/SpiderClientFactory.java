/*
 * Zero-argument function object (arity 0 is passed to Lambda) whose shared INSTANCE builds an
 * OkHttp client on every invoke. Each call returns a separate client, so callers that want one
 * connection pool must keep the result. retryOnConnectionFailure lets OkHttp retry some connection
 * failures without telling the caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client of WebSpider and StreamInterceptClient (5 s connect, 10 s read/write,
 * retry on connection failure). Moved here from ClientFactory.2.java of the first commit, whose
 * class name collided with ClientFactory.java; ClientFactory.3.java was a repeat of it.
 */
public final class SpiderClientFactory extends Lambda<Object> implements Function0<Object> {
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
