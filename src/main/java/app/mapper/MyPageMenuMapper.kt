package app.mapper

import app.mypage.model.MyPageMenu
import com.pririnor.payapp.core.support.OneWayMapper
import pay.mypage.model.MyPageMenuModel

object MyPageMenuMapper : OneWayMapper<MyPageMenuModel, MyPageMenu> {
  /**
   * A null action stays null; any other action is converted by ListingMapper before the menu is
   * built.
   */
  override fun map(from: MyPageMenuModel): MyPageMenu =
    MyPageMenu(
      from.categoryValue,
      from.iconUrlValue,
      from.titleValue,
      from.descriptionValue,
      from.linkUrlValue,
      from.linkClickCodeValue,
      from.actionValue?.let { ListingMapper.map(it) }
    )
}
