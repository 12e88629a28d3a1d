/*
 * Defines a content source as a set of overridable calls that all have defaults. List and search
 * calls emit nothing, while the single-item calls for a video, node or media emit their input
 * unchanged, so a source that does not implement them hands back what it was given. Alias names
 * such as search, getVideos, fetchVideo, parseMedia and resolveMedia only forward to a core call,
 * so overriding the core call changes all of its aliases at once. Media requests run from the
 * aliases through loadMediaDetails to loadMedia, and node requests run from loadNode to
 * loadVideoNode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient

/**
 * A content source (channel) that App.getChannel builds for a source id: search, browse
 * (pages, catalogs, feature sections), video details, nodes and media links. Every call has a
 * default, so a source overrides what it serves; MediaCache wraps a source with its cache.
 * The *Direct / loadVideoNode / loadMedia calls are the plain fetches; loadVideoStream, loadNode
 * and loadMediaDetails are the entry points a wrapper may cache.
 */
interface ChannelItem : SourceConfig {
    /** Prepares the source before first use. */
    fun init() {}

    /** Bit 1: lists may be cached, bit 2: videos and medias may be cached. */
    fun cacheFlags(): Int = 0

    /** The address a link is fetched through; the link itself by default. */
    fun proxyUrl(url: String): String = url

    /** Frees what the source holds. */
    fun release() {}

    /**
     * Each source may supply its own HTTP client; without an override it uses
     * RetrofitFactory.defaultConfig.
     */
    fun getClient(): OkHttpClient = RetrofitFactory.defaultConfig

    /** Whether the media of the video can be played as it is (true) or must be loaded first. */
    fun isAvailable(item: Video, media: Media?, option: MediaOption): Boolean = false

    /** Search by name. */
    fun loadVideos(mode: Int, query: String, option: MediaOption?): Flow<Video> = emptyFlow()

    /** The name the search screens call: same as loadVideos. */
    fun search(mode: Int, query: String, option: MediaOption? = null): Flow<Video> = loadVideos(mode, query, option)

    /**
     * The video may be null. With no override the flow completes empty, so callers must cope with
     * getting no results.
     */
    fun loadRelated(item: Video?, mode: Int, option: MediaOption?): Flow<Video> = emptyFlow()

    /** Sections (columns) of a page keyed by key. */
    fun loadSectionsBy(mode: Int, key: Any?, option: MediaOption?): Flow<VideoColumn> = emptyFlow()

    /**
     * Catalog entries, optionally under an Episode. A source that does not override this yields an
     * empty flow, which leaves a catalog screen with nothing to list.
     */
    fun loadCatalogs(mode: Int, episode: Episode?, option: MediaOption?): Flow<Catalog> = emptyFlow()

    /** The source's top-level pages (themes). */
    fun loadPage(mode: Int, option: MediaOption?): Flow<Episode> = emptyFlow()

    /** Videos of a catalog or filter key. */
    fun loadVideosBy(mode: Int, key: Any?, option: MediaOption?): Flow<Video> = emptyFlow()

    /** One page of videos for a catalog or filter key (the short-video list calls this). */
    fun getVideos(page: Int, key: Any?, option: MediaOption?): Flow<Video> = loadVideosBy(page, key, option)

    /** The recommended sections of a page (the short-video list's first tab): same as loadVideoDetails. */
    fun fetchVideos(page: Int, option: MediaOption?): Flow<VideoColumn> = loadVideoDetails(page, option)

    /** One page of the videos of a catalog: same as loadVideosBy. */
    fun fetchCatalogVideos(page: Int, catalog: Catalog, option: MediaOption?): Flow<Video> = loadVideosBy(page, catalog, option)

    /** Details and medias of a video, fetched from the site. */
    fun loadVideoStreamDirect(item: Video, option: MediaOption?): Flow<Video> = loadVideoStream(item, option)

    /** The feature sections of the home page. */
    fun loadVideoDetails(mode: Int, option: MediaOption?): Flow<VideoColumn> = emptyFlow()

    /**
     * The element type is left open, so callers must check or cast what comes out; with no
     * override it emits nothing.
     */
    fun loadUri(url: String, option: MediaOption?): Flow<*> = emptyFlow<Any>()

    /** Details and medias of a video. */
    fun loadVideoStream(video: Video, option: MediaOption?): Flow<Video> = flowOf(video)

    /** The name the detail screen's other-sources search calls: same as loadVideoStream. */
    fun fetchVideo(video: Video, option: MediaOption?): Flow<Video> = loadVideoStream(video, option)

    /** The medias of a node of a video. */
    fun loadNode(video: Video, node: VNode, option: MediaOption?): Flow<VNode> = loadVideoNode(video, node, option)

    /**
     * This is the plain node fetch behind loadNode. With no override the given node comes back as
     * it is, so a source without separate node data still yields exactly one result.
     */
    fun loadVideoNode(video: Video, node: VNode, option: MediaOption?): Flow<VNode> = flowOf(node)

    /** The playable link of a media. */
    fun loadMediaDetails(media: Media, option: MediaOption?): Flow<Media> = loadMedia(media, option)

    /**
     * The media chain ends here: loadMediaDetails, and through it parseMedia, parseMediaCopy and
     * resolveMedia, reach this call by default. The default emits the media unchanged, so a media
     * that already holds its link passes straight through.
     */
    fun loadMedia(media: Media, option: MediaOption? = null): Flow<Media> = flowOf(media)

    /**
     * Tells the source how a media of the video did (option.type: MediaOption.MEDIA_OK, MEDIA_FAILED,
     * MEDIA_FINISH); a source that keeps no record ignores it.
     */
    fun reportMedia(video: Video, media: Media, option: MediaOption) {}

    /** The name the TV screen calls once a media plays: same as reportMedia. */
    fun parse(video: Video, media: Media, option: MediaOption) = reportMedia(video, media, option)

    /** The video's detail as a one-item list (the TV screen's search of other sources). */
    fun fetch(video: Video, option: MediaOption?): Flow<ApiResource<List<Video>>> =
        loadVideoStream(video, option).map { ApiResource.Success(listOf(it)) }

    /** The names the download worker and players call: parseMedia = loadMediaDetails, fetchMedia = loadMedia. */
    fun parseMedia(media: Media, option: MediaOption? = null): Flow<Media> = loadMediaDetails(media, option)

    /** The name the download worker calls for a copy of a task's media (paused tasks, special sources): same as parseMedia. */
    fun parseMediaCopy(media: Media, option: MediaOption? = null): Flow<Media> = loadMediaDetails(media, option)

    /**
     * Goes to loadMedia directly and skips loadMediaDetails, so an override of loadMediaDetails,
     * such as a cache, is not used on this path.
     */
    fun fetchMedia(media: Media, option: MediaOption? = null): Flow<Media> = loadMedia(media, option)

    /** The name the detail screen's retry of a source calls: same as loadMediaDetails. */
    fun resolveMedia(media: Media, option: MediaOption?): Flow<Media> = loadMediaDetails(media, option)
}
