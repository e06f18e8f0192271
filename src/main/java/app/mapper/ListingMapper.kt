package app.mapper

import app.mypage.model.MyPageMenuAction
import com.pririnor.payapp.core.support.OneWayMapper
import pay.mypage.model.MyPageMenuActionModel

object ListingMapper : OneWayMapper<MyPageMenuActionModel, MyPageMenuAction> {
  /**
   * Arguments are positional, so all seven values must keep MyPageMenuAction's constructor order.
   */
  override fun map(from: MyPageMenuActionModel): MyPageMenuAction =
    MyPageMenuAction(
      from.prefixIconUrlValue,
      from.suffixIconUrlValue,
      from.textValue,
      from.textColorValue,
      from.textStyleValue,
      from.linkUrlValue,
      from.linkClickCodeValue
    )
}
