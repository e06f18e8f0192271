/*
 * Builds a FavoriteFriendInfo from a favorite-friends payload, converting each friend entry to a
 * Friend in input order and copying needsDeviceUpload as is.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendsData
import velsatro.FavoriteFriendInfo
import velsatro.Friend

object FavoriteFriendsMapper : OneWayMapper<FavoriteFriendsData, FavoriteFriendInfo> {
    override fun map(from: FavoriteFriendsData): FavoriteFriendInfo {
        return FavoriteFriendInfo(
            from.friends.map {
                // Arguments are positional, so their order must match the Friend constructor.
                Friend(
                    it.friendNo,
                    it.name,
                    it.realName,
                    it.mobile,
                    it.profileImageUrl,
                    it.birthday,
                    it.displayBirthday
                )
            },
            from.needsDeviceUpload
        )
    }
}
