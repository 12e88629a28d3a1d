/*
 * Both methods lock the map, so results coming from parallel sources cannot interleave with reads.
 */
package unnamed

/**
 * The search suggestions gathered for one typed keyword: suggestion text -> its type (the source's tag),
 * in arrival order, without repeats and without the keyword itself.
 */
class SuggestResultMap : LinkedHashMap<String, String>() {
    @Synchronized
    fun setSugStrType(value: SearchResult, keyword: String) {
        // Takes the first non-null of keyword, title, videoName and content, then trims it.
        val text = (value.keyword ?: value.title ?: value.videoName ?: value.content)?.trim()
        // The comparison is case-sensitive; a repeated text keeps its first tag, because the check
        // returns before put.
        if (text.isNullOrEmpty() || text == keyword.trim() || containsKey(text)) return
        put(text, value.tag ?: "")
    }

    /** The suggestion texts, first found first. */
    @Synchronized
    fun suggestions(): List<String> = ArrayList(keys)
}
