/*
 * Describes one playable media item: its main URL, backup copies, headers, keys and a state bit
 * field. The init block always fills id and copies it into permId. The helpers merge URLs into
 * backups, read the state flags, and make state-cleared copies. Equality covers only identity and
 * source fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Media(
    var id: String = "",
    @SerializedName("_id")
    var permId: String? = null,
    val title: String = "",
    var sourceName: String = "",
    var url: String = "",
    var type: Int = 0,
    var episode: Int = 0,
    var backup: List<Media>? = null,
    var resolution: Resolution = Resolution.UNKNOW,
    var ext: String = "",
    var header: HashMap<String, String>? = null,
    var vkeys: List<MediaKey>? = null,
    var duration: Int = 0,
    var state: Int = 0,
    var sort: Int = 0,
    /** Line id of a media copied onto a play line ("<line id>@<index>"), the line id, and its index on the line. */
    var cid: String = "",
    var beId: String = "",
    var index: Int = 0
) {
    /**
     * After this block, permId always equals id. A differing "_id" value is overwritten whenever
     * id was given.
     */
    init {
        // Without an id, derive one from permId, url or ext, else use a random UUID
        id = when {
            id.isNotEmpty() -> id
            !permId.isNullOrEmpty() -> permId!!
            url.isNotEmpty() -> url.hashId()
            ext.isNotEmpty() -> ext.hashId()
            else -> UUID.randomUUID().toString()
        }
        permId()
    }

    /**
     * Appends media to backup, creating a new list when backup is null or empty.
     */
    fun addBackup(media: Media){
        if(this.backup.isNullOrEmpty()){
            this.backup = mutableListOf()
        }
        (this.backup as MutableList<Media>).add(media)
    }

    /**
     * The first distinct URL becomes url, and the rest become backups ahead of any existing ones.
     * For example, ["a","b","a","c"] gives url "a" and backups b, c, followed by the old ones.
     */
    fun addUrls(urls: List<String>?) {
        if (urls.isNullOrEmpty()) return
        val uniqueUrls = urls.distinct().toMutableList()
        url = uniqueUrls.removeAt(0)

        if (uniqueUrls.isNotEmpty()) {
            var temp = uniqueUrls.map { Media(id = it.hashId(), url = it) }
            if (!backup.isNullOrEmpty()) {
                temp = (temp + backup!!)
            }
            backup = temp
        }
    }

    /**
     * State 1 gives false. State 3 has only the URL bits set, so the result depends on ext.
     */
    fun canFailback(): Boolean {
        return when {
            isSaveM3u8 -> false
            2 > state -> false
            ext.blocksFailback() -> false
            else -> true
        }
    }

    /**
     * The low two bits mark a saved URL, 0x04 marks played, and 0x08 marks a saved m3u8. For
     * example, state 5 is both saved-URL and played.
     */
    val isSaveUrl: Boolean
        get() = (state and 0x03) > 0

    val isPlayed: Boolean
        get() = (state and 0x04) > 0

    val isSaveM3u8: Boolean
        get() = (state and 0x08) > 0

    val isKkysLocal: Boolean
        get() = this.url.contains("127.0.0.1:")

    /**
     * Any nonzero state counts as cached, including the flag bits alone.
     */
    val isCached: Boolean
        get() = state > 0

    /**
     * copy reruns init, so the empty permId is replaced by id. Any nonzero state collapses to 1.
     */
    fun copyStateClear(): Media = copy(permId = "", url = "", backup = null, state = if(state > 0) 1 else 0)

    fun permId() {
        permId = id
    }

    /**
     * Ignores title, type, episode and state; hashCode uses the same fields as equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Media) return false
        return id == other.id && url == other.url &&
                ext == other.ext && backup == other.backup &&
                vkeys == other.vkeys && header == other.header
    }

    override fun hashCode(): Int {
        // The list hash combines the same six fields that equals compares, in a fixed order.
        return listOf(id, url, ext, backup, vkeys, header).hashCode()
    }

}
