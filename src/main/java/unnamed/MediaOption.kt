/*
 * Bundles a URL, an integer value and a type code; the companion holds the status and cache codes
 * that type may take, plus factories for common options.
 */
package unnamed

data class MediaOption(
    val url: String = "",
    var value: Int = 0,
    var type: Int = 0
) {
    /**
     * Each flag tests type for equality with a single code, so only that exact value matches.
     */
    val isSkipCacheFetch: Boolean
        get() = type == CACHE_SKIP_FETCH
    val isDisableCache: Boolean
        get() = type == CACHE_DISABLED

    override fun toString(): String {
        return "Option(url=$url, value=$value, type=$type)"
    }

    companion object {
        const val MEDIA_OK = 1
        const val MEDIA_FAILED = 2
        const val MEDIA_FINISH = 3
        const val VIDEO_UPDATED = 4
        const val MEDIA_FETCH_LIST = 10
        const val FEATCH_UPDATE = 11
        const val CACHE_TIME = 99
        const val CACHE_SKIP_FETCH = 16
        const val CACHE_DISABLED = 32
        fun ofDefault(): MediaOption {
            return MediaOption(type = MEDIA_OK)
        }

        /**
         * Example: ofValue(300) gives value 300 with type CACHE_TIME (99).
         */
        fun ofValue(value: Int): MediaOption {
            return MediaOption(value = value, type = CACHE_TIME)
        }

        /** An option with the given type code (as ParseOptions.of). */
        fun of(type: Int): MediaOption = MediaOption(type = type)

        /** The option the lists pass with the ad interval (as MovieAllFeatureFragment's of(adInterval)). */
        fun fromInterval(interval: Int): MediaOption = of(interval)
    }
}
