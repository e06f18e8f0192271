/*
 * Holds three mutable Boolean flags (favorite, recent, friendList) that can be toggled in place.
 */
package app.share

data class ShareFriendsFolding(
    var favorite: Boolean,
    var recent: Boolean,
    var friendList: Boolean
)
