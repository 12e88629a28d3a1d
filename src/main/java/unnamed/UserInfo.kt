/*
 * A user profile record in which every field is nullable and defaults to null.
 */
package unnamed

data class UserInfo(
    val avatar_url: String? = null,
    val name: String? = null,
    val user_auth_info: String? = null,
    val user_id: String? = null
)
