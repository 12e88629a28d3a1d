/*
 * Converts an episode entry to Media. A JSON play_url goes into playUrl. Otherwise url is built,
 * so from_code "x" and play_url "abc" give "2@x@abc".
 */
package unnamed

data class MediaItem (
    val episode_id : Int,
    val episode_name:String,
    val from_code : String,
    val headers : List<String>,
    val play_url : String,
    val user_agent : String
){
    fun toMedia(serialNumber :Int=0):Media{
        var playUrl = ""
        var url = ""
        if (play_url.isJson()){
            playUrl = play_url
        }
        if (playUrl.isEmpty()){
            url = "2@$from_code@${play_url}"
        }
        return Media(episode_id.toString(), name = episode_name,url = url, playUrl =playUrl,serialNumber=serialNumber )
    }
}
