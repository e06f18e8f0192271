/*
 * Bundles the user's ShareFriendUser with two plain friend lists and one paginated
 * ShareFriendListInfo.
 */
package app.share

data class ShareFriendListResultData(
    val user: ShareFriendUser,
    val favoriteFriendList: List<ShareFriendDetail>,
    val shareFriendList: List<ShareFriendDetail>,
    val friendList: ShareFriendListInfo
)
