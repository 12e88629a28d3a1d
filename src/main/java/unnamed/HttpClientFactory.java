package unnamed;

/**
 * Supplies the value for ApiClient's lazy HTTP client; every invoke creates a new HttpConfig.
 */
public final class HttpClientFactory extends LambdaBase implements ZeroArgFunction {
    public static final HttpClientFactory instance = new HttpClientFactory();

    public HttpClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HttpConfig();
    }
}
