/*
 * Holds the optional action of a MyPageMenu; linkUrl is its only non-null field, and linkClickCode
 * may be omitted.
 */
package app.mypage.model

data class MyPageMenuAction(
    val prefixIconUrl: String?,
    val suffixIconUrl: String?,
    val text: String?,
    val textColor: String?,
    val textStyle: String?,
    val linkUrl: String,
    val linkClickCode: String? = ""
)
