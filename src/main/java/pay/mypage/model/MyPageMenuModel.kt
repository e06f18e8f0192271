/*
 * Describes one categorized menu entry with an optional link and a nested action.
 */
package pay.mypage.model

data class MyPageMenuModel(
    val category: String,
    val iconUrl: String,
    val title: String?,
    val description: String?,
    val linkUrl: String?,
    val linkClickCode: String? = "",
    val action: MyPageMenuActionModel?
)
