/*
 * Each load ignores its arguments and wraps a new coroutine lambda in FlowKt.flow:
 * FeatureCoroutine for video details, VideosCoroutine for videos and CatalogCoroutine for
 * catalogs. Collecting any of these flows completes without values, and getId reports the fixed id
 * set in the constructor.
 */
package unnamed;

/**
 * Source whose catalog, feature and video loads all return flows that emit nothing.
 */
public final class CatalogSource extends BaseHttpClient {

    public static final CatalogKey catalogFlow = new CatalogKey();

    /**
     * Shared instance; every instance reports the same id.
     */
    public static final CatalogSource defaultInstance = new CatalogSource();

    public final long id;

    public CatalogSource() {
        id = 9001L;
    }

    public static final class CatalogKey {
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<VideoColumn> loadVideoDetails(int page, MediaOption mediaOption) {
        // A null completion is enough here, because each collection calls invoke, which builds a
        // fresh instance with the collector's continuation.
        FeatureCoroutine coroutine = new FeatureCoroutine(null);
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) coroutine);
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Video> loadVideosBy(int position, Object nodeId, MediaOption mediaOption) {
        VideosCoroutine coroutine = new VideosCoroutine(null);
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) coroutine);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Catalog> loadCatalogs(int numPages, Episode episode, MediaOption mediaOption) {
        CatalogCoroutine coroutine = new CatalogCoroutine(null);
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) coroutine);
    }
}
