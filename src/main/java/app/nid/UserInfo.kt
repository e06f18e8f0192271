package app.nid

/**
 * The account a login answered for, as the login screens and the stored login state use it:
 * the server's yes/no flags as booleans, and the ids settled from the server id and the id typed.
 */
data class UserInfo(
    val id: String?,
    val idNo: String?,
    val idType: String?,
    val junior: Boolean,
    val privateSign: String?,
    val birthday: String?,
    val adult: Boolean,
    val confidentialId: String?,
    val realName: Boolean,
    val isGroup: String?,
    val isSameLoginEnv: Boolean,
    /** The id that is logged in (the member part of a group id). */
    val shortId: String,
    /** The id as the user knows it: the group id, or the server's id. */
    val fullId: String,
) {
    /** The id that is logged in. */
    val userId: String
        get() = shortId
}
