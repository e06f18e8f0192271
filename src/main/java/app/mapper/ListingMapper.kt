/*
 * Copies a MyPageMenuActionModel field by field into a MyPageMenuAction, covering both icons, the
 * text with its color and style, and the link URL with its click code. The arguments are
 * positional, so their order must match MyPageMenuAction's constructor.
 */
package app.mapper

import app.mypage.model.MyPageMenuAction
import com.pririnor.payapp.core.support.OneWayMapper
import pay.mypage.model.MyPageMenuActionModel

object ListingMapper : OneWayMapper<MyPageMenuActionModel, MyPageMenuAction> {
  override fun map(from: MyPageMenuActionModel): MyPageMenuAction =
    MyPageMenuAction(
      from.prefixIconUrl,
      from.suffixIconUrl,
      from.text,
      from.textColor,
      from.textStyle,
      from.linkUrl,
      from.linkClickCode
    )
}
