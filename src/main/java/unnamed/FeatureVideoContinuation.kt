/*
 * Fetches the class list for typeId and emits one VideoColumn per class block, skipping any block
 * with fewer than three converted videos; a failed fetch or parse ends silently.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<VideoColumn>.featureVideo(typeId:String, config: Looklook, perMax:Int){
    val url = "${Looklook.apiBase}/api.php/v1.vod/type?type_id=${typeId}"
    val json = config.fetchUrl(url, null) ?: return
    val classInfo = JsonHelper.fromJson(json, TypeHomeResponse::class.java)?.data?.classes ?: return
    for (tBlock in classInfo) {
        val videoList = arrayListOf<Video>()
        var maxCount = perMax
        tBlock.vods?.forEach {
            // maxCount drops only when ToVideo returns non-null, so failed conversions use none of
            // the quota: perMax 5 over seven items with two nulls still gives five.
            if (maxCount > 0) {
                it.ToVideo()?.run {
                    maxCount--
                    videoList.add(this)
                }
            }
        }
        if (videoList.isNotEmpty() && videoList.size > 2) {
            emit(VideoColumn(videos = videoList, name = tBlock.name))
        }
    }
}
