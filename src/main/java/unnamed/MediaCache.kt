/*
 * Wraps a ChannelItem so that the listings and media it loads are stored in a remote HTTP
 * key-value cache and served back from it. Each load call first asks isAllowed whether this
 * delegate may use the cache. That answer depends on the delegate's cache flags, allow and deny
 * lists read from AnalyticsHub, and a short backoff after failed requests; disallowed calls go
 * straight to the delegate. Reads go through executeRequest, a blocking GET that updates
 * responseOk and backoffUntil, and writes through putRaw, a fire-and-forget PUT on a shared IO
 * scope. Media to store is given keys by setupOption and filterMedia, queued by storePending and
 * written as one list by flushPending under itemId, so applyMediaKeys or a permId must set itemId
 * and rootId before a flush.
 */
package unnamed

import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Acts as both the StoreSource and a ChannelItem, so it can stand in for delegate wherever a
 * channel is expected; members it does not intercept forward to delegate unchanged.
 */
class MediaCache(val delegate: ChannelItem, val ttlMinutes: Int) :
    StoreSource, ChannelItem {

    /**
     * Uses the default lifetime of 2880 minutes, the same value as defaultTtl.
     */
    constructor(delegate: ChannelItem) : this(delegate, 2880)

    val httpClient: OkHttpClient = sharedClient
    val pendingItems = ArrayList<Media>()
    /**
     * Serializes the background fetchAndCacheMedia jobs started by isAvailable, which rewrite
     * itemId, rootId and pendingItems.
     */
    private val fetchLock = Mutex()
    /**
     * Evaluates to 3, so both the list bit (1) and the video bit (2) are set in what cacheFlags
     * reports.
     */
    val cacheMode = 0 or 1 or 2
    var proxyPrefix = ""
    /**
     * A positive value replaces ttlMinutes in saveEntry; applyOverride resets it on each allowed
     * load call.
     */
    var ttlOverride = 0
    /**
     * Expiry times are counted from when this instance was built, not from when an entry is saved.
     */
    val startTimeSeconds = System.currentTimeMillis() / 1000

    /**
     * Set by executeRequest: false before each call and after a network error, true for a 2xx or
     * 404 response; callers read it straight after a request to decide whether to store what they
     * load.
     */
    var responseOk = true
    /**
     * Cache item id used as the /m/ path segment by fetchMediaSnapshot and flushPending.
     */
    var itemId: String? = null
    /**
     * Root key under which setupOption files media; filled from a permId or from the croot/root
     * keys in applyMediaKeys.
     */
    var rootId: String? = null

    companion object {
        /** Default cache lifetime in minutes (two days). */
        @JvmField
        val defaultTtl = 2880

        // Failure counter that turns into a "retry after" timestamp once it passes 3.
        var backoffUntil = 0L
        /**
         * These config strings are read once, when the class is initialised, with the shown
         * defaults used if AnalyticsHub has no value.
         */
        var hostPrefix: String = AnalyticsHub.getString("g1hs", "")
        /**
         * One client, derived from RetrofitFactory.defaultConfig with 5-second connect, read and
         * write timeouts, is shared by every instance.
         */
        val sharedClient: OkHttpClient = RetrofitFactory.defaultConfig.newBuilder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .build()
        /**
         * Comma-separated delegate ids; the default "all" admits every id that passes the other
         * checks in isAllowed.
         */
        val listAllowKeys: String = AnalyticsHub.getString("mc1w", "all")
        val listDenyKeys: String = AnalyticsHub.getString("mc1e", "")
        val keyNamespace: String = AnalyticsHub.getString("mc2s", "")
        val mediaPrefix: String = AnalyticsHub.getString("mc2m", "")
        /**
         * Background scope on Dispatchers.IO that runs uploads and media refreshes independently
         * of any caller.
         */
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
        /**
         * Lazy, so the split reads videoAllowKeys and the other strings only after they have been
         * initialised further down.
         */
        val videoAllowSet: Set<String> by lazy { videoAllowKeys.split(",").toSet() }
        val videoDenySet: Set<String> by lazy { videoDenyKeys.split(",").toSet() }
        val videoAllowKeys: String = AnalyticsHub.getString("mc2w", "all")
        val videoDenyKeys: String = AnalyticsHub.getString("mc2e", "")
        val listAllowSet: Set<String> by lazy { listAllowKeys.split(",").toSet() }
        val listDenySet: Set<String> by lazy { listDenyKeys.split(",").toSet() }

        fun videoAllowed(): Set<String> {
            return videoAllowSet
        }

        fun listAllowed(): Set<String> {
            return listAllowSet
        }

        fun nowSeconds(): Long {
            return System.currentTimeMillis() / 1000
        }
    }

    /**
     * Builds the entry path from the key, defaults entry.id to the key, stamps the expiry and
     * uploads the entry asynchronously; nothing is sent if the entry cannot be serialised.
     */
    fun saveEntry(key: String, entry: CacheEntry) {
        val path = if (VersionHelper.isUrl(key)) key else buildKeyPrefix() + "/s/" + key
        val id = entry.id
        if (id == null || id.length == 0) {
            entry.id = key
        }
        val minutes = if (ttlOverride <= 0) ttlMinutes else ttlOverride
        // For example, with the default 2880 minutes the expiry is startTimeSeconds + 172800.
        entry.ts = startTimeSeconds + minutes * 60
        val body = VersionHelper.toRequestBody(entry)
        if (body != null) {
            putRaw(path, body)
        }
    }

    /**
     * Mask 1 checks list caching and mask 2 checks video caching; any other mask is allowed. Mask
     * 1 is tested first, so a mask of 3 uses the list rules.
     */
    fun isAllowed(mask: Int): Boolean {
        val value = delegate.id.toString()
        // Reads the delegate's flags, not this wrapper's cacheMode. If the bit is clear, the
        // delegate id must appear in the allow set itself, so "all" alone does not admit it.
        val flag = (delegate.cacheFlags() and mask) > 0
        when {
            (mask and 1) > 0 -> {
                if (!flag && !listAllowed().contains(value)) return false
                val id = delegate.id
                // Values up to 3 are a failure count, while a value above 10,000 is a retry-after
                // timestamp; until that time passes, every caching check fails.
                if (backoffUntil > 10_000) {
                    val current = nowSeconds()
                    if (backoffUntil > current) return false
                }
                val tag = id.toString()
                // Deny wins over allow. An id listed in both sets, or a deny set containing "all",
                // blocks caching.
                if (listDenySet.contains("all") || listDenySet.contains(tag)) return false
                if (listAllowed().contains("all")) return true
                return listAllowed().contains(tag)
            }

            (mask and 2) > 0 -> {
                // Same sequence as the list branch, but using the video allow and deny sets.
                if (!flag && !videoAllowed().contains(value)) return false
                val id = delegate.id
                if (backoffUntil > 10_000) {
                    val current = nowSeconds()
                    if (backoffUntil > current) return false
                }
                val tag = id.toString()
                if (videoDenySet.contains("all") || videoDenySet.contains(tag)) return false
                if (videoAllowed().contains("all")) return true
                return videoAllowed().contains(tag)
            }

            else -> return true
        }
    }

    override val id: Long
        get() = delegate.id

    override val name: String
        get() = delegate.name

    override fun cacheFlags(): Int {
        return cacheMode
    }

    override fun proxyUrl(url: String): String {
        return hostPrefix + normalizeUrl(url)
    }

    override fun release() {}

    override fun getClient(): OkHttpClient {
        return httpClient
    }

    /**
     * Lets the delegate answer first. For mode 1 or 2 media that may use the video cache, this
     * returns true, possibly after queuing cache work.
     */
    override fun isAvailable(
        item: Video,
        media: Media?,
        option: MediaOption
    ): Boolean {
        if (delegate.isAvailable(item, media, option)) return true
        val mode = option.type
        if (media == null) return false
        // Any mode other than 1 or 2 falls back to the delegate's false answer.
        if (mode != 1 && mode != 2) return false
        if (!isAllowed(2)) return false
        when (mode) {
            1 -> {
                if (media.isKkysLocal) return true
                if (media.isSaveM3u8) return true
                // A played .mp4 URL with a query string is refreshed in the background about one
                // call in ten (when nextInt(10) is 7), from a copy with its state cleared.
                if (media.isPlayed && 7 == Random().nextInt(10) && media.url.contains(".mp4") && media.url.contains("?")) {
                    val clone = media.copyStateClear()
                    scope.launch { fetchLock.withLock { fetchAndCacheMedia(clone) } }
                    return true
                }
                applyMediaKeys(media)
                // Only media with a root key and a real URL are recorded; applyMediaKeys has just
                // set rootId from the media's keys.
                if (!rootId.isNullOrEmpty() && VersionHelper.isUrl(media.url)) {
                    if (!media.isPlayed) {
                        // State 7 marks the media so this recording step is skipped on later
                        // calls, and noskip forces it into the queue even if its keys already
                        // exist.
                        media.state = 7
                        setupOption(media, CacheOptions(1, rootId!!, noskip = true, withBackup = false))
                        flushPending()
                    }
                    if (!media.isSaveM3u8 && VersionHelper.isVideoUrl(media.url)) {
                        scope.launch {
                            fetchLock.withLock { fetchAndCacheMedia(media.copyStateClear()) }
                        }
                    }
                }
            }

            2 -> {
                // In mode 2, only media flagged isSaveUrl trigger a background refresh; this
                // method returns true either way.
                if (media.isSaveUrl) {
                    val clone = media.copyStateClear()
                    scope.launch {
                        fetchLock.withLock { fetchAndCacheMedia(clone) }
                    }
                }
            }
        }
        return true
    }

    /**
     * Gives media cache keys under opt.root and queues it. State bit 1 means keys were assigned
     * and bit 2 means a URL was recorded. It mutates opt, so callers that pass one object across
     * several media see the changes.
     */
    fun setupOption(media: Media, opt: CacheOptions) {
        var id = media.id
        val hasKeys = (media.state and 1) > 0
        val hasUrl = (media.state and 2) > 0
        var unchanged: Boolean

        // For example, with root "abc": elmIndex 3 gives id "abc-3" plus a croot key; elmIndex 0
        // with media id "x" gives "abc-x".
        if (!hasKeys) {
            val tags = mutableListOf(MediaKey(opt.root, "root"))
            if (opt.elmIndex > 0) {
                id = String.format("%s-%d", opt.root, opt.elmIndex)
                tags.add(MediaKey(id, "croot"))
            } else {
                id = String.format("%s-%s", opt.root, media.id)
            }
            media.id = id
            tags.add(MediaKey(id, "id"))
            media.state = media.state or 1
            media.vkeys = tags
            unchanged = false
        } else {
            unchanged = true
        }
        if (!hasUrl && VersionHelper.isUrl(media.url)) {
            media.state = media.state or 2
            unchanged = false
        }
        // Media that already had keys and a recorded URL is queued only when noskip is set.
        if (opt.noskip || !unchanged) {
            storePending(media)
        }
        // After a numbered element, the options are reset to unnumbered and rerooted at the
        // element's id, so its backups get ids derived from that element.
        if (opt.elmIndex > 0) {
            media.sort = opt.elmIndex
            opt.elmIndex = 0
            opt.root = id
        }
        if (opt.withBackup) {
            if (!media.backup.isNullOrEmpty()) {
                opt.depth++
                filterMedia(media.backup, opt)
            }
        }
    }

    /**
     * Traversal options shared by setupOption and filterMedia: depth limits backup recursion, root
     * is the key prefix, elmIndex numbers top-level elements, and onlyNew skips media already
     * cached.
     */
    data class CacheOptions(
        var depth: Int,
        var root: String,
        var elmIndex: Int = 0,
        var noskip: Boolean = false,
        var onlyNew: Boolean = false,
        var withBackup: Boolean = true,
    ) {
        override fun toString(): String {
            return "Opt(depth=$depth, root=$root, elmIndex=$elmIndex, noskip=$noskip, onlyNew=$onlyNew, withBackup=$withBackup)"
        }
    }

    /**
     * Each load wrapper follows the same pattern. When list caching is allowed and the option is
     * not skipped, it applies any lifetime override now and defers the delegate call until the
     * flow is collected; otherwise it returns the delegate's flow directly.
     */
    override fun loadVideos(
        mode: Int,
        query: String,
        option: MediaOption?
    ): Flow<Video> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            // Runs at call time, not at collection, so ttlOverride reflects the most recent
            // allowed call.
            applyOverride(option)
            return flow { emitAll(delegate.loadVideos(mode, query, option)) }
        }
        return delegate.loadVideos(mode, query, option)
    }

    override fun loadRelated(
        item: Video?,
        mode: Int,
        option: MediaOption?
    ): Flow<Video> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            applyOverride(option)
            // With no item, the delegate's flow is returned without deferral.
            if (item == null) return delegate.loadRelated(item, mode, option)
            return flow { emitAll(delegate.loadRelated(item, mode, option)) }
        }
        return delegate.loadRelated(item, mode, option)
    }

    override fun loadSectionsBy(
        mode: Int,
        key: Any?,
        option: MediaOption?
    ): Flow<VideoColumn> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            applyOverride(option)
            return flow { emitAll(delegate.loadSectionsBy(mode, key, option)) }
        }
        return delegate.loadSectionsBy(mode, key, option)
    }

    override fun loadCatalogs(
        mode: Int,
        episode: Episode?,
        option: MediaOption?
    ): Flow<Catalog> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            applyOverride(option)
            return flow { emitAll(delegate.loadCatalogs(mode, episode, option)) }
        }
        return delegate.loadCatalogs(mode, episode, option)
    }

    override fun loadPage(
        mode: Int,
        option: MediaOption?
    ): Flow<Episode> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            applyOverride(option)
            return flow { emitAll(delegate.loadPage(mode, option)) }
        }
        return delegate.loadPage(mode, option)
    }

    override fun loadVideosBy(
        mode: Int,
        key: Any?,
        option: MediaOption?
    ): Flow<Video> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            applyOverride(option)
            return flow { emitAll(delegate.loadVideosBy(mode, key, option)) }
        }
        return delegate.loadVideosBy(mode, key, option)
    }

    override fun loadVideoStreamDirect(
        item: Video,
        option: MediaOption?
    ): Flow<Video> {
        return delegate.loadVideoStreamDirect(item, option)
    }

    override fun loadVideoDetails(
        mode: Int,
        option: MediaOption?
    ): Flow<VideoColumn> {
        if (isAllowed(1) && !OptionChecks.isSkipped(option)) {
            applyOverride(option)
            return flow { emitAll(delegate.loadVideoDetails(mode, option)) }
        }
        return delegate.loadVideoDetails(mode, option)
    }

    override fun loadUri(url: String, option: MediaOption?): Flow<*> {
        return delegate.loadUri(url, option)
    }

    /**
     * Sorts a copy with VersionHelper.compareMedia, keeps the last (highest) entry and attaches
     * the rest as its backups. The list must not be empty, since removeLast then throws
     * NoSuchElementException.
     */
    fun selectBestMedia(list: List<Media>): Media {
        val copy = list.toMutableList()
        // A single item is returned as it is, keeping any backups it already had.
        if (1 == copy.size) return copy.first()
        val platform8 = isPlatformEight()
        if (copy.size > 1) {
            copy.sortWith { a, b -> VersionHelper.compareMedia(a, b, platform8) }
        }
        val best = copy.removeLast()
        if (copy.isNotEmpty()) {
            best.backup = copy
        }
        return best
    }

    fun isPlatformEight(): Boolean {
        return delegate.id == 8L
    }

    /**
     * Runs setupOption on each media and, through it, recursively on backups. The depth guard
     * allows levels 0 to 3 only.
     */
    fun filterMedia(list: List<Media>?, opt: CacheOptions) {
        if (opt.depth > 3) return
        var shared = opt.copy()
        var index = 0
        list?.forEach { media ->
            index = index + 1
            if (opt.onlyNew && media.isCached) return@forEach
            // Only at depth 0 does each element get a fresh copy numbered 1, 2, 3 and so on.
            // Deeper levels share one copy, so each sibling's backup recursion raises the depth
            // the next sibling sees.
            if (opt.depth == 0) shared = opt.copy(elmIndex = index)
            setupOption(media, shared)
        }
    }

    /**
     * Returns the cached media list when one exists, otherwise loads and stores it; option type 11
     * instead refreshes an existing list. Any failure falls back to a plain delegate load.
     */
    override fun loadVideoStream(video: Video, option: MediaOption?): Flow<Video> {
        if (isAllowed(2) && !OptionChecks.isSkipped(option)) {
            // Videos with nodes are always loaded from the delegate, and their nodes are cached.
            if (video.hasNode) {
                return flow {
                    val loaded = loadVideoStreamDirect(video, option).first()
                    cacheVideoNodes(loaded)
                    emit(loaded)
                }.catch { emitAll(loadVideoStreamDirect(video, option)) }
            }
            return flow {
                // The permanent id becomes both itemId and rootId, so the snapshot lookup and
                // later flushes use this video's key.
                val permId = video.initPermId()
                if (permId != null) {
                    itemId = permId
                    rootId = permId
                }
                if (!(option != null && option.type == 11)) {
                    val cached = fetchMediaSnapshot()
                    // Read right after the request because executeRequest rewrites responseOk;
                    // false means the server could not be reached, so the fresh load is not
                    // stored.
                    val ok = responseOk
                    if (!cached.isNullOrEmpty()) {
                        // The list is sorted only when entries carry positions, which is judged
                        // from the first entry.
                        if (cached.first().sort > 0 && cached.size > 1) {
                            cached.sortBy { it.sort }
                        }
                        video.medias = cached
                        emit(video)
                        return@flow
                    }
                    val loaded = loadVideoStreamDirect(video, option).first()
                    if (ok) {
                        cacheVideoNodes(loaded)
                    }
                    emit(loaded)
                    return@flow
                }
                val oldMedias = video.medias
                val oldCount = video.medias?.size ?: 0
                // Refreshing requires existing medias and at most one episode. Otherwise the flow
                // completes without emitting.
                if (1 > oldCount) return@flow
                if (video.hasEpisode > 1) return@flow
                val loaded = loadVideoStreamDirect(video.copy(medias = null), option).first()
                // Emits only if the fresh load has more medias than before. For example, 3 old and
                // 5 new merges and emits, while 3 and 3 emits nothing.
                if ((loaded.medias?.size ?: 0) > oldCount) {
                    val merged = if (loaded.medias.isNullOrEmpty()) {
                        null
                    } else {
                        val list = loaded.medias!!
                        mergeMedia(oldMedias, list)
                        flushPending()
                        list
                    }
                    if (merged != null) {
                        video.medias = merged
                        emit(video)
                    }
                }
            }.catch { emitAll(loadVideoStreamDirect(video, option)) }
        }
        return loadVideoStreamDirect(video, option)
    }

    /**
     * Same cache-first flow as loadVideoStream, but for one node, with no fallback when an error
     * occurs.
     */
    override fun loadNode(
        video: Video,
        node: VNode,
        option: MediaOption?
    ): Flow<VNode> {
        if (isAllowed(2) && !OptionChecks.isSkipped(option)) {
            return flow {
                val permId = node.permId
                if (permId != null) {
                    itemId = permId
                    rootId = permId
                }
                if (!(option != null && option.type == 11)) {
                    val cached = fetchMediaSnapshot()
                    val ok = responseOk
                    if (!cached.isNullOrEmpty()) {
                        if (cached.first().sort > 0 && cached.size > 1) {
                            cached.sortBy { it.sort }
                        }
                        node.medias = cached
                        emit(node)
                        return@flow
                    }
                    val loaded = loadVideoNode(video, node, option).first()
                    if (ok) {
                        if (!loaded.medias.isNullOrEmpty()) {
                            // Files the node's media at depth 0 under the node id, then stores the
                            // video record under "<keyNamespace>-vos/s/<permId>".
                            filterMedia(loaded.medias, CacheOptions(0, loaded.id))
                            flushPending()
                            video.initPermId()
                            val key = String.format("%s-vos/s/%s", keyNamespace, video.permId)
                            val body = VersionHelper.toRequestBody(video)
                            if (body != null) {
                                putRaw(key, body)
                            }
                        }
                    }
                    emit(loaded)
                    return@flow
                }
                // Refreshing applies only to videos with nodes and at most one episode.
                if (video.hasEpisode > 1 || !video.hasNode) return@flow
                val oldMedias = node.medias
                val oldCount = node.medias?.size ?: 0
                val loaded = loadVideoNode(video, node.copy(medias = null), option).first()
                if ((loaded.medias?.size ?: 0) > oldCount) {
                    val merged = if (loaded.medias.isNullOrEmpty()) {
                        null
                    } else {
                        val list = loaded.medias!!
                        mergeMedia(oldMedias, list)
                        flushPending()
                        list
                    }
                    if (merged != null) {
                        node.medias = merged
                        emit(node)
                    }
                }
            }
        }
        return loadVideoNode(video, node, option)
    }

    override fun loadVideoNode(video: Video, node: VNode, option: MediaOption?): Flow<VNode> {
        return delegate.loadVideoNode(video, node, option)
    }

    /**
     * Option type 10 forces a refresh. Otherwise platform-8 media with a recognised extension go
     * straight to the delegate; all other media go through fetchAndCacheMedia, which emits nothing
     * when it returns null.
     */
    override fun loadMediaDetails(media: Media, option: MediaOption?): Flow<Media> {
        if (isAllowed(2) && !OptionChecks.isSkipped(option)) {
            var refresh = false
            if (option != null) {
                if (option.type == 10) refresh = true
            }
            if (!refresh && isPlatformEight() && VersionHelper.isMediaExt(media.ext)) {
                return loadMedia(media, option)
            }
            return flow {
                val result = fetchAndCacheMedia(media)
                if (result != null) emit(result)
            }
        }
        return loadMedia(media, option)
    }

    override fun loadMedia(
        media: Media,
        option: MediaOption?
    ): Flow<Media> {
        return delegate.loadMedia(media, option)
    }

    /**
     * Reloads media through the delegate and queues the result for the cache if its URL, backup
     * count or content changed. Every exit puts oldUrl back into an empty url.
     */
    suspend fun fetchAndCacheMedia(media: Media): Media? {
        val oldUrl = media.url
        val oldBackup = media.backup
        val backupCount = if (oldBackup != null) oldBackup.size else 0

        // The URL is emptied before loadMedia runs, so an empty url after the call means the
        // delegate did not set one.
        media.url = ""
        if (isPlatformEight() && VersionHelper.isMediaExt(media.ext)) {
            val loaded = loadMedia(media, null).catch { }.firstOrNull()
            if (media.url.isNullOrEmpty()) media.url = oldUrl
            return loaded
        }
        // After a failed cache request, the media is only reloaded and nothing is stored.
        if (!responseOk) {
            val loaded = loadMedia(media, null).catch { }.firstOrNull()
            if (media.url.isNullOrEmpty()) media.url = oldUrl
            return loaded
        }
        // Delegate errors are swallowed, so an error and an empty flow both lead to null.
        var result = loadMedia(media, null).catch { }.firstOrNull() ?: run {
            if (media.url.isNullOrEmpty()) media.url = oldUrl
            return null
        }

        val url = result.url
        val newBackup = result.backup
        val backupCount2 = if (newBackup != null) newBackup.size else 0
        // Keys come from the original media if it has them, otherwise from the result.
        var keys = media.vkeys
        if (keys == null) keys = result.vkeys
        val hasKeys = keys != null && !keys.isEmpty()

        // Storing happens when the URL or backup count differs, or when result is not equal to
        // media.
        if (!(oldUrl == url && backupCount == backupCount2) || media != result) {
            applyMediaKeys(media)

            if (hasKeys) {
                if (result.vkeys.isNullOrEmpty()) VersionHelper.vkeysInto(result, keys)
            }
            if (!result.backup.isNullOrEmpty()) {
                // The result and all its nested backups are flattened and ranked again, so the
                // best one may be a former backup. That is why the keys are copied a second time
                // below.
                result = selectBestMedia(flattenBackups(result).toMutableList())
            }
            if (hasKeys) {
                if (result.vkeys.isNullOrEmpty()) VersionHelper.vkeysInto(result, keys)
            }
            // Without a rootId, the result is queued as-is with state 3 (both bits set); with one,
            // setupOption files it at depth 1 under that root.
            if (!result.vkeys.isNullOrEmpty() && VersionHelper.isUrl(result.url)) {
                if (rootId.isNullOrEmpty()) {
                    result.state = 3
                    storePending(result)
                } else {
                    setupOption(result, CacheOptions(1, rootId!!))
                }
                flushPending()
            }
        }
        if (result.url.isNullOrEmpty()) result.url = oldUrl
        if (media.url.isNullOrEmpty()) media.url = oldUrl
        return result
    }

    /**
     * Depth-first list with the parent before its backups: A with backups [B, C], where B has [D],
     * gives [A, B, D, C]. It clears backup on every media it visits, changing the input.
     */
    fun flattenBackups(media: Media): List<Media> {
        val result = ArrayList<Media>()
        result.add(media)
        val backup = media.backup
        if (backup != null) backup.forEach { child -> result.addAll(flattenBackups(child)) }
        media.backup = null
        return result
    }

    /**
     * Looks up the cached media list at <keyNamespace>-<delegate id>/m/<itemId>. It returns null
     * when there is no itemId or the request yields no text.
     */
    fun fetchMediaSnapshot(): MediaList? {
        val id = itemId ?: return null
        val url = buildKeyPrefix() + "/m/" + id
        val text = executeRequest(Request.Builder().url(url).build())
        return if (text != null) VersionHelper.json.parse(text, MediaList::class.java) else null
    }

    /**
     * Reads the "croot", "root" and "id" keys, with the last match of each winning. croot takes
     * priority over root, and rootId becomes "" when neither is present. Returns this for
     * chaining.
     */
    fun applyMediaKeys(media: Media): MediaCache {
        val keys = media.vkeys
        if (keys != null) {
            var croot: String? = null
            var root: String? = null
            for (key in keys) {
                if (key.name.equals("croot", ignoreCase = false)) croot = key.uri
                if (key.name.equals("root", ignoreCase = false)) root = key.uri
                if (key.name.equals("id", ignoreCase = false)) itemId = key.uri
            }
            if (croot.isNullOrEmpty()) croot = root
            rootId = croot
            if (croot.isNullOrEmpty()) rootId = ""
        }
        // itemId falls back to the media id only when it is still null or empty, so an earlier
        // value is otherwise kept.
        if (itemId.isNullOrEmpty()) itemId = media.id
        return this
    }

    /**
     * Gathers the ids and titles of Episodes, recursing into their filter lists, and of Catalogs
     * into one Filters; other element types are ignored.
     */
    fun collectFilters(list: List<*>): Filters {
        val index = Filters(5)
        for (item in list) {
            if (item is Episode) {
                index.add(item.id)
                index.addTitle(item.title)
                val filter = item.filter
                if (filter != null && filter.isNotEmpty()) {
                    val nested = collectFilters(item.filter!!)
                    index.values.addAll(nested.values)
                    index.keys.addAll(nested.keys)
                }
            } else {
                if (item is Catalog) {
                    val id = item.id
                    item.type

                    index.add(id)
                    index.addTitle(item.title)
                }
            }
        }
        return index
    }

    /**
     * For example, namespace "ns" and delegate id 8 give "ns-8".
     */
    fun buildKeyPrefix(): String = String.format("%s-%d", keyNamespace, delegate.id)

    /**
     * Performs a blocking GET with two extra headers and returns the body as UTF-8 text, or null
     * on error, a non-success status or an empty body.
     */
    fun executeRequest(request: Request): String? {
        responseOk = false
        val newRequest = request.newBuilder()
            .addHeader("qv", "200")
            .addHeader("vc", AnalyticsHub.config().primaryConfig.toString())
            .build()
        val response: okhttp3.Response
        try {
            response = httpClient.newCall(newRequest).execute()
        } catch (_: Exception) {
            // After three failures in a row, the fourth turns the counter into a timestamp 10
            // seconds ahead, which makes isAllowed refuse caching until then.
            ++backoffUntil
            if (backoffUntil > 3L) backoffUntil = nowSeconds() + 10
            return null
        }
        val success = response.isSuccessful
        // A 404 still counts as a working server, so a missing entry lets callers store freshly
        // loaded data.
        responseOk = success || 404 == response.code
        if (success) {
            val body = response.body
            if (body != null) {
                val bytes: ByteArray = body.bytes()
                if (!bytes.isEmpty()) {
                    if (AppUtilities.hasHeader(bytes)) {
                        val decoded = AppUtilities.xorObfuscate(bytes, true)
                        return String(decoded, Charsets.UTF_8)
                    }
                    return String(bytes, Charsets.UTF_8)
                }
            }
        }
        backoffUntil = 0
        response.close()
        return null
    }

    /**
     * Only option type 99 sets an override, taking option.value in minutes; any other option
     * clears it.
     */
    fun applyOverride(option: MediaOption?) {
        ttlOverride = 0
        if (option == null) return
        if (option.type != 99) return
        ttlOverride = option.value
    }

    /**
     * With no entry key, the path is mediaPrefix plus the normalised URL; with a key, it is
     * proxyPrefix plus "/" plus the key. The result is false only if the payload cannot be
     * serialised, because the upload itself runs later.
     */
    override fun saveData(entry: StoreEntry, data: String): Boolean {
        val payload = hashMapOf("url" to entry.url, "data" to data)
        val key = entry.key
        val path = if (key == null || key.isEmpty()) mediaPrefix + normalizeUrl(entry.url) else proxyPrefix + "/" + entry.key
        val body = VersionHelper.toRequestBody(payload) ?: return false
        putRaw(path, body)
        return true
    }

    /**
     * Ignores the uri and always returns a default MediaOption.
     */
    override fun parseUri(uri: String): MediaOption {
        return MediaOption()
    }

    /**
     * Queues a video's media, node by node or as one list, flushes them, and stores the video
     * record without media. The non-node branch needs rootId to be set.
     */
    fun cacheVideoNodes(video: Video) {
        video.initPermId()
        val copies: ArrayList<VNode>?
        if (video.hasNode) {
            if (!video.hasNode && video.nodes.isNullOrEmpty()) {
                copies = null
            } else {
                copies = ArrayList()
                var index = 0
                val nodes = video.nodes
                if (nodes != null) {
                    for (node in nodes) {
                        index = index + 1
                        // Each node's key comes from linkVideo with a 1-based position, and its
                        // media are filed at depth 1 under that key.
                        val nodeKey = node.linkVideo(video.id, index)
                        if (!node.medias.isNullOrEmpty()) {
                            filterMedia(node.medias, CacheOptions(1, nodeKey))
                        }
                        copies.add(node.copy(medias = emptyList()))
                    }
                }
                if (index > 0) flushPending()
            }
        } else {
            // A video with neither nodes nor media is not stored at all.
            if (video.medias.isNullOrEmpty()) return
            filterMedia(video.medias, CacheOptions(0, rootId!!))
            flushPending()
            copies = null
        }
        // The stored copy has medias removed and nodes replaced by media-less copies, or set to
        // null for videos without nodes.
        val key = String.format("%s-vos/s/%s", keyNamespace, video.permId)
        val body = VersionHelper.toRequestBody(video.copy(medias = null, nodes = copies)) ?: return
        putRaw(key, body)
    }

    // Turns a URL into a cache key: drops the scheme and folds the query into the file name.
    fun normalizeUrl(url: String): String {
        if (!VersionHelper.isUrl(url)) return url
        val path = url.substring(url.indexOf("/") + 2)
        val queryStart = path.indexOf("?")
        if (queryStart <= 1) return path
        val base = path.substring(0, queryStart)
        val query = path.substring(queryStart + 1)
        val suffix = "-${VersionHelper.encodeQuery(query)}"
        val dot = base.lastIndexOf(".")
        val name = base.substring(0, dot)
        val extension = base.substring(dot)
        return "$name$suffix$extension"
    }

    /**
     * Uploads the whole queue as one list under this item's /m/ path and clears it. If
     * serialisation fails, the queue is left as it is.
     */
    @Synchronized
    fun flushPending() {
        if (pendingItems.isEmpty()) return
        val url = "${buildKeyPrefix()}/m/$itemId"
        val body = VersionHelper.toRequestBody(pendingItems) ?: return
        putRaw(url, body)
        pendingItems.clear()
    }

    /**
     * The key must be a full URL. Request building and network errors are swallowed by
     * runCatching, so the caller never learns whether the write succeeded.
     */
    fun putRaw(key: String, body: RequestBody) {
        scope.launch {
            runCatching {
                val request = Request.Builder().url(key).put(body).build()
                httpClient.newCall(request).execute().close()
            }
        }
    }

    /**
     * Renumbers the fresh list under rootId, which must be non-null, and carries over URL and
     * state from matching old entries that are further along. It returns list1, changed in place.
     */
    fun mergeMedia(list: List<Media>?, list1: List<Media>): List<Media> {
        val root = rootId!!
        val map = HashMap<String?, Media>()
        list?.forEach { media ->
            map[media.id] = media
            map[media.title] = media
        }
        var index = 0
        list1.forEach { media ->
            index = index + 1
            // Each new item gets id "<rootId>-<position>" unless it already had keys, so the id
            // lookup below uses that id.
            setupOption(media, CacheOptions(0, root, index))
            // Matches by title first, then by id, then by the same position in the old list.
            val previous = map[media.title] ?: map[media.id] ?: list?.getOrNull(index - 1)
            // A higher state on the old item wins. With the same extension, its URL and state are
            // copied; otherwise a URL-less copy carrying the new keys is queued.
            if (previous != null && previous.state > media.state) {
                if (!previous.ext.isNullOrEmpty() && previous.ext == media.ext) {
                    media.url = previous.url
                    media.state = previous.state
                } else {
                    val reset = previous.copy(url = "", backup = null)
                    VersionHelper.vkeysInto(reset, media.vkeys)
                    storePending(reset)
                }
            }
        }
        return list1
    }

    /**
     * Queues media.copy() rather than the instance itself, after calling permId on it.
     */
    @Synchronized
    fun storePending(media: Media) {
        media.permId()
        pendingItems.add(media.copy())
    }
}
