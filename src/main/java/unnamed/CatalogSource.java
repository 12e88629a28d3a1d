package unnamed;

/**
 * Source whose catalog, feature and video loads all return flows that emit nothing.
 */
public final class CatalogSource extends BaseHttpClient {

    public static final CatalogKey catalogFlow = new CatalogKey();

    public static final CatalogSource defaultInstance = new CatalogSource();

    public final long id;

    public CatalogSource() {
        id = 9001L;
    }

    public static final class CatalogKey {
    }

    @Override
    public final Source<VideoColumn> loadPage(int page, MediaOption mediaOption) {
        FeatureCoroutine coroutine = new FeatureCoroutine(null);
        return new LambdaSource<>(coroutine);
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final Source<Video> loadItem(int position, Object nodeId, MediaOption mediaOption) {
        VideosCoroutine coroutine = new VideosCoroutine(null);
        return new LambdaSource<>(coroutine);
    }

    @Override
    public final Source<Catalog> loadCatalog(int numPages, Episode episode, MediaOption mediaOption) {
        CatalogCoroutine coroutine = new CatalogCoroutine(null);
        return new LambdaSource<>(coroutine);
    }
}
