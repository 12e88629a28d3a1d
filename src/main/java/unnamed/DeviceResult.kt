package unnamed

/**
 * Data of deviceSync (the bound invite code: uid, code) and of register, whose callers read it as
 * a login result (token, user, sysUser, type), so those fields are kept too.
 */
data class DeviceResult(
    var uid: String? = null,
    var code: String? = null,
    var token: String? = null,
    var user: AppUser? = null,
    var sysUser: UserSysInfo? = null,
    var type: Int = 0
)
