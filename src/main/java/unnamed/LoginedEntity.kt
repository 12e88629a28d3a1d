/*
 * Holds a login token with its user, optional system user info and an integer type.
 */
package unnamed

data class LoginedEntity(
    var token: String,
    var user: AppUser,
    var sysUser: UserSysInfo? = null,
    var type: Int = 0 ,
)
