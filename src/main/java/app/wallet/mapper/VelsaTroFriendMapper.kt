package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroSelectedFriendsResult
import velsatro.VelsaTroFriend

internal object VelsaTroFriendMapper : OneWayMapper<VelsaTroSelectedFriendsResult, List<VelsaTroFriend>> {
    const val VIRTUAL_ME_KEY = "VIRTUAL_ME"

    override fun map(from: VelsaTroSelectedFriendsResult): List<VelsaTroFriend> =
        from.readData().friends.map { model ->
            VelsaTroFriend(
                friendId = model.friendIdText,
                mobileNumber = model.mobileText,
                name = model.nameText,
                profileImageUrl = model.profileImageUrlText,
                isHost = model.friendTypeText == VIRTUAL_ME_KEY
            )
        }
}
