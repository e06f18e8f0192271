/*
 * Holds the favorite-friend list with a device-upload flag, and offers two empty presets that
 * differ only in isInit.
 */
package velsatro

data class FavoriteFriendInfo(
    val favoriteFriends: List<Friend>,
    val needsDeviceUpload: Boolean,
    val isInit: Boolean = false
) {
    companion object {
        /**
         * Same empty list and false upload flag as EMPTY, but isInit is true, so data-class
         * equality treats INIT and EMPTY as unequal.
         */
        val INIT = FavoriteFriendInfo(
            favoriteFriends = emptyList(),
            needsDeviceUpload = false,
            isInit = true
        )
        val EMPTY = FavoriteFriendInfo(
            favoriteFriends = emptyList(),
            needsDeviceUpload = false,
            isInit = false
        )
    }
}
