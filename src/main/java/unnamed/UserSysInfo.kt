/*
 * A user record with a required id; realname and avatar are mutable and nullable.
 */
package unnamed

data class UserSysInfo(val id:String,var realname:String?=null,var avatar:String?=null)
