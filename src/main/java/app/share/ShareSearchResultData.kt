/*
 * One page of friend search results with keyword, paging counts and flags.
 */
package app.share

data class ShareSearchResultData(
    val searchKeyword: String,
    val isNidExist: Boolean,
    val isKrMobile: Boolean,
    val total: Long,
    val pageCount: Int,
    val pageNo: Int,
    val list: List<ShareFriendDetail>
)
