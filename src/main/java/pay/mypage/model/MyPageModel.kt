/*
 * Groups the menu entries with an ad position string.
 */
package pay.mypage.model

data class MyPageModel(
    val adPosition: String,
    val menus: List<MyPageMenuModel>
)
