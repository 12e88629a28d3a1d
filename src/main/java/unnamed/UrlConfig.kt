/*
 * Holds eight URL and service strings as one immutable value; equality, hashing and copy come from
 * the data class over all eight fields.
 */
package unnamed

data class UrlConfig(
    val api_service: String,
    val captcha_url: String,
    val captcha_url_black: String,
    val gateway_websocket_url: String,
    val help_url: String,
    val help_url_black: String,
    val points_mall_url: String,
    val short_video_service: String
) {
    /**
     * The label is DConfig rather than UrlConfig; every field is printed in declaration order.
     */
    override fun toString(): String =
        "DConfig(api_service=$api_service, captcha_url=$captcha_url, captcha_url_black=$captcha_url_black, " +
            "gateway_websocket_url=$gateway_websocket_url, help_url=$help_url, help_url_black=$help_url_black, " +
            "points_mall_url=$points_mall_url, short_video_service=$short_video_service)"
}
