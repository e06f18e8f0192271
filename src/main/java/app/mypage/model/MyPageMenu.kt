/*
 * Immutable menu entry where only category and iconUrl are non-null; title, description, link and
 * action may be null.
 */
package app.mypage.model

data class MyPageMenu(
    val category: String,
    val iconUrl: String,
    val title: String?,
    val description: String?,
    val linkUrl: String?,
    val linkClickCode: String? = "",
    val action: MyPageMenuAction?
)
