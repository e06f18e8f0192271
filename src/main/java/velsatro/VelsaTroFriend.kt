/*
 * Defines a friend record of id, phone number, name, profile image URL and host flag, plus a
 * companion holding a fixed seven-entry list. VelsaTroFriendAmount.friendAmounts reads that list
 * once and wraps each friend with a zero amount, so this list sets both which friends get amounts
 * and their order.
 */
package velsatro

/**
 * As a data class, equality, hashCode and copy use all five fields, so two entries with the same
 * friendId but a different name or isHost compare as different.
 */
data class VelsaTroFriend(
    val friendId: String,
    val phoneNumber: String,
    val name: String,
    val profileImageUrl: String,
    val isHost: Boolean,
) {
    /**
     * The list is a read-only val built when the companion is first accessed and then shared by
     * every reader; in it, each friendId is a distinct UUID string and phone numbers run
     * 010-0000-0001 to 010-0000-0007 in list order.
     */
    companion object {
        /**
         * Seven fixed entries. Only the first has isHost = true, and the first two have an empty
         * profileImageUrl. VelsaTroFriendAmount.friendAmounts maps this list in order, so adding,
         * removing or reordering entries here changes that list the same way.
         */
        val friends =
            listOf(
                VelsaTroFriend(
                    friendId = "aa7c4d6b-9648-4115-bc3b-2bf20282486f",
                    phoneNumber = "010-0000-0001",
                    name = "홍길동",
                    profileImageUrl = "",
                    isHost = true,
                ),
                VelsaTroFriend(
                    friendId = "4a882568-dcde-44b7-96cd-dc9ceb8dbfca",
                    phoneNumber = "010-0000-0002",
                    name = "이몽룡",
                    profileImageUrl = "",
                    isHost = false,
                ),
                VelsaTroFriend(
                    friendId = "c6957193-f0ae-4dcd-9603-32fc1c1e103f",
                    phoneNumber = "010-0000-0003",
                    name = "성춘향",
                    profileImageUrl = "https://portraits",
                    isHost = false,
                ),
                VelsaTroFriend(
                    friendId = "c2bf3573-f3c2-44bd-b797-1086e0fa77f2",
                    phoneNumber = "010-0000-0004",
                    name = "신사임당",
                    profileImageUrl = "https://portraits",
                    isHost = false,
                ),
                VelsaTroFriend(
                    friendId = "37a3acc7-3d7a-4930-94f9-54b6c8a27fea",
                    phoneNumber = "010-0000-0005",
                    name = "이순신",
                    profileImageUrl = "https://portraits",
                    isHost = false,
                ),
                VelsaTroFriend(
                    friendId = "c67343d2-efe0-4879-b61d-aa23685a69af",
                    phoneNumber = "010-0000-0006",
                    name = "강감찬",
                    profileImageUrl = "https://portraits",
                    isHost = false,
                ),
                VelsaTroFriend(
                    friendId = "f5640e05-c0c0-4a43-bb14-bf58f74b3283",
                    phoneNumber = "010-0000-0007",
                    name = "정약용",
                    profileImageUrl = "https://portraits",
                    isHost = false,
                ),
            )
    }
}
