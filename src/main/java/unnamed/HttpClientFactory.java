/*
 * A no-argument Kotlin function whose invoke builds a new OkHttpClient with default settings on
 * every call; ApiClient hands it to LazyValue.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;

public final class HttpClientFactory extends Lambda implements Function0 {
    public static final HttpClientFactory instance = new HttpClientFactory();

    public HttpClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
