/*
 * A node with a title, url, media list and key list whose id stays equal to the serialized _id
 * field, with linkVideo deriving a combined id.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class VNode(var id:String = "",
                @SerializedName("_id")
                var permId: String? = null,
                val title:String = "" ,
                var url: String? = "",
                var medias: List<Media>? = null,
                var vkeys:List<MediaKey>? = null,
                var ext: String? = ""
) {
    init
    {
        initPermId()
    }

    /**
     * An empty id takes permId when it is non-empty, else a random UUID; then permId copies id. id
     * "" with permId "a1" leaves both as "a1".
     */
    fun initPermId() {
        if (id.isEmpty()) {
            if(permId != null && permId!!.isNotEmpty())
            {
                id = permId!!
            }
            else
            {
                id = UUID.randomUUID().toString()
            }
        }
        permId = id
    }

    /**
     * Returns id unchanged once vkeys is non-empty; otherwise sets id and permId to videoId-seed,
     * e.g. "v9-3", and stores a root key and an id key.
     */
    fun linkVideo(videoId: String, seed:Int): String
    {
        if(vkeys != null && vkeys!!.isNotEmpty())
        {
            return id
        }

        val longId = "%s-%d".format(videoId, seed)
        id = longId
        permId = longId
        vkeys = arrayListOf<MediaKey>(
            MediaKey(videoId, "root"),
            MediaKey(longId, "id")
        )
        return longId


    }
}
