/*
 * Describes a menu action with optional icons, styled text and a required link.
 */
package pay.mypage.model

data class MyPageMenuActionModel(
    val prefixIconUrl: String?,
    val suffixIconUrl: String?,
    val text: String?,
    val textColor: String?,
    val textStyle: String?,
    val linkUrl: String,
    val linkClickCode: String? = ""
)
