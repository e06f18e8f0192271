package app.share

// 내정보
data class ShareFriendUser(
    val name: String,
    val nid: String,
    val profileImage: String,
    val folding: ShareFriendsFolding,
    val subAgree: Boolean,
    val subAgreeSkip: Boolean
)
