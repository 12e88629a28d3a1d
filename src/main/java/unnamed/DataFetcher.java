package unnamed;

/**
 * Loads data for a resource and reports the result to a callback.
 *
 * @param <T> The type of data that is loaded.
 */
public interface DataFetcher<T> {

    /**
     * The callback gets either the data or the failure.
     */
    void loadData(com.bumptech.glide.Priority priority, DataFetcherCallback<? super T> callback);

    void cleanup();

    /**
     * Cancel may be called at any time; cleanup is for releasing resources.
     */
    void cancel();

    Class<T> getDataClass();

    com.bumptech.glide.load.DataSource getDataSource();

    /**
     * Receives either the loaded data or the failure.
     *
     * @param <T> The type of data that is loaded.
     */
    interface DataFetcherCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
