/*
 * Pairs an ad position string with an ordered list of menu entries.
 */
package app.mypage.model

data class MyPage(
    val adPosition: String,
    val menus: List<MyPageMenu>
)
