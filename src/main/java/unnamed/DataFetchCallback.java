/*
 * Passes the result of one fetch back to its SourceGenerator, but only while the generator's
 * current load is still this request. Failures go to the generator's callback with the original
 * key. Ready data is either stored for caching and rescheduled, or handed on directly.
 */
package unnamed;
import com.bumptech.glide.load.Key;

public final class DataFetchCallback implements DataFetcher.DataFetcherCallback<Object> {
    public final SourceGenerator owner;
    public final ModelLoader.LoadData request;

    @Override
    public final void onLoadFailed(final Exception ex) {
        final ModelLoader.LoadData current = this.owner.loadData;
        // Compared by identity, so a late callback from an earlier load, or one after loadData
        // became null, is dropped.
        if (current != null && current == this.request) {
            SourceGenerator owner = this.owner;
            ModelLoader.LoadData request = this.request;
            owner.cb.onDataFetcherFailed(owner.originalKey, ex, request.fetcher, request.fetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(final Object o) {
        final ModelLoader.LoadData current = this.owner.loadData;
        if (current != null && current == this.request) {
            final SourceGenerator owner = this.owner;
            final ModelLoader.LoadData request = this.request;
            final DiskCacheStrategy diskCacheStrategy = owner.helper.diskCacheStrategy;
            // Null data, or data from a source the strategy won't cache, goes straight to
            // onDataFetcherReady.
            if (o != null && diskCacheStrategy.isDataCacheable(request.fetcher.getDataSource())) {
                owner.dataToCache = o;
                owner.cb.reschedule();
            }
            else {
                final DataFetcherGenerator.FetcherReadyCallback cb = owner.cb;
                final Key sourceKey = request.sourceKey;
                final DataFetcher<?> fetcher = request.fetcher;
                cb.onDataFetcherReady(sourceKey, o, fetcher, fetcher.getDataSource(), owner.originalKey);
            }
        }
    }

    public DataFetchCallback(SourceGenerator owner, ModelLoader.LoadData request) {
        this.owner = owner;
        this.request = request;
    }
}
