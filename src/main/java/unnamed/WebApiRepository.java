/*
 * The service is built once, when the class loads, so it keeps the base URL from that moment.
 */
package unnamed;

/**
 * Holds the web API service (task medias), built on the backend's base URL.
 */
public final class WebApiRepository {
    public static final WebApiService webApiService =
            RetrofitFactory.create(WebApiService.class, AppState.instance.getBaseUrl());

    private WebApiRepository() {
    }
}
