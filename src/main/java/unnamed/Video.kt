/*
 * Gson-mapped video record whose status field packs bit flags, with 0x2 for nodes and 0x4 for
 * cache. permId, serialized as _id, is derived on demand from source plus id or url. hasEpisode
 * stores 1 or 2 rather than a boolean.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Video(
    val id:String = "",
    @SerializedName("_id") var permId:String? = "",
    val title:String,
    var cover:List<String>? = null,
    val duration:String = "",
    var medias:List<Media>? = null,
    var summary:String = "",
    var tags: List<String> = emptyList(),
    var url: String = "",
    //格雷迪家族第3季
    val season:String = "",
    // 1080P
    var resolution: Resolution? = Resolution.UNKNOW,
    var artists: String = "",
    val rate: String = "",
    val state: String = "",
    var vip:Int = 0,
    var catalog: Catalog? = null,
    var channel: ChannelInfo? = null,
    val source:Long, // 来源
    var type:Int = 0,
    var hasEpisode: Int = 0,
    var sourceName: String = "",
    var ext: String = "",
    // 体育
    var sport:Sport? = null,
    var nodes: MutableList<VNode>? = null,
    var status:Int = 0, // 状态标志位

) {
    companion object{
        /**
         * A hasEpisode of 0 means neither value has been set.
         */
        const val EPISODE_TRUE = 1
        const val EPISODE_FALSE = 2
    }
    /**
     * 是否设置了缓存标志位 0x4
     */
    fun isCache() = status and 0x4 > 0
    /**
     * 设置或清除节点标志位 0x2
     */
    fun setHasNode(isHas:Boolean){
        status = if(isHas){
            status or 0x2
        }else{
            // Clearing ANDs with the inverted mask, so other bits survive; for example, status 0x6
            // becomes 0x4.
            status and 0x2.inv()
        }
    }
    /**
     * 节点标志位已设置或 nodes 非空
     */
    val hasNode: Boolean get() {
        // True whenever bit 0x2 is set, even if nodes is null or empty.
        return if (status and  0x2 > 0) true else nodes?.isNotEmpty() == true
    }
    /**
     * permId 为空时由 source 和 id(id 为空时取 url)生成
     */
    fun initPermId():String?{
        if(permId.isNullOrEmpty()){
            // The url path runs only when id is empty; if url is also empty, uuid is null.
            val uuid = id.ifEmpty {
                if(url.isNotEmpty()){
                    Json.toId(Json.parse(url)).toString()
                }else{
                    null
                }
            }
            if(uuid.isNullOrEmpty().not() ){
                // For example, source 5 and id abc give mov-5-abc; when no uuid is found, permId
                // keeps its old null or empty value.
                permId = "mov-%d-%s".format(source,uuid)
            }
        }
        return permId
    }

    fun hasEpisode(need:Boolean){
        hasEpisode = if(need){EPISODE_TRUE}else{EPISODE_FALSE}
    }
}
