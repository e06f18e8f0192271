package app.share

//친구 검색 결과
data class ShareSearchResponse(
    val code: String,
    val msg: String,
    val resultData: ShareSearchResultData
)
