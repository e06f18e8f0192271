package velsatro

data class VelsaTroFriendAmount(
    val friend: VelsaTroFriend,
    val rawAmount: VelsaTroRawAmount,
    val isModified: Boolean,
) {
    companion object {
        /**
         * One entry per VelsaTroFriend.friends, in the same order, each starting at amount "0"
         * with isModified false.
         */
        val friendAmounts =
            VelsaTroFriend.friends.map {
                VelsaTroFriendAmount(
                    friend = it,
                    rawAmount = VelsaTroRawAmount("0"),
                    isModified = false,
                )
            }
    }
}
