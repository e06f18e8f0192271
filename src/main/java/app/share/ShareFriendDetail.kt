/*
 * Holds one friend's identifiers, name, mobile and image URL; only favorite is mutable.
 */
package app.share

data class ShareFriendDetail(
    val friendNo: String,
    val nid: String,
    val nidNo: String,
    val name: String,
    val mobile: String,
    val profileImageUrl: String,
    var favorite: Boolean
)
