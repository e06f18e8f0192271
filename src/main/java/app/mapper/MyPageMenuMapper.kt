/*
 * Converts a MyPageMenuModel into a MyPageMenu by copying its fields in constructor order. A
 * present action is mapped through ListingMapper, and a null action stays null.
 */
package app.mapper

import app.mypage.model.MyPageMenu
import com.pririnor.payapp.core.support.OneWayMapper
import pay.mypage.model.MyPageMenuModel

object MyPageMenuMapper : OneWayMapper<MyPageMenuModel, MyPageMenu> {
  override fun map(from: MyPageMenuModel): MyPageMenu =
    MyPageMenu(
      from.category,
      from.iconUrl,
      from.title,
      from.description,
      from.linkUrl,
      from.linkClickCode,
      from.action?.let { ListingMapper.map(it) }
    )
}
