/*
 * Maps the selected friend records into friend models, one per record and in the same order.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroSelectedFriendsResult
import velsatro.VelsaTroFriend

internal object VelsaTroFriendMapper : OneWayMapper<VelsaTroSelectedFriendsResult, List<VelsaTroFriend>> {
    const val VIRTUAL_ME_KEY = "VIRTUAL_ME"

    /**
     * isHost is true only when friendType exactly equals VIRTUAL_ME_KEY; any other value,
     * including a different letter case, gives false.
     */
    override fun map(from: VelsaTroSelectedFriendsResult): List<VelsaTroFriend> =
        from.data.selectedFriends.map { model ->
            VelsaTroFriend(
                friendId = model.friendId,
                phoneNumber = model.mobile,
                name = model.name,
                profileImageUrl = model.profileImageUrl,
                isHost = model.friendType == VIRTUAL_ME_KEY
            )
        }
}
