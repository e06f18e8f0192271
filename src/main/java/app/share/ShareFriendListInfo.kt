package app.share

//친구 페이지네이션 정보
data class ShareFriendListInfo(
    val total: Long,
    val countExceed: Boolean,
    val pageCount: Int,
    val pageNo: Int,
    val list: List<ShareFriendDetail>
)
