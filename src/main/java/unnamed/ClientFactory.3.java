package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Shared factory for the lazily built HTTP configuration used by the client.
 */
public final class ClientFactory extends LambdaBase implements NoArgFunction {

    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        HttpConfig.Builder httpRequestConfigBuilder = (new HttpConfig()).newBuilder();
        TimeUnit sec = TimeUnit.SECONDS;
        // Connect 5 and read/write 10; the unit variable is SECONDS, though the builder calls do
        // not receive it.
        httpRequestConfigBuilder.connectTimeout(5L);
        httpRequestConfigBuilder.readTimeout(10L);
        httpRequestConfigBuilder.writeTimeout(10L);
        httpRequestConfigBuilder.enabled = true;

        return new HttpConfig(httpRequestConfigBuilder);
    }
}
