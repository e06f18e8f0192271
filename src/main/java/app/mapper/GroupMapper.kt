/*
 * Converts a MyPageModel into a MyPage, keeping the ad position and passing the menus to
 * MyPageMenuMapper.mapAll.
 */
package app.mapper

import app.mypage.model.MyPage
import com.pririnor.payapp.core.support.OneWayMapper
import pay.mypage.model.MyPageModel

object GroupMapper : OneWayMapper<MyPageModel, MyPage> {
  override fun map(from: MyPageModel): MyPage =
    MyPage(
      from.adPosition,
      MyPageMenuMapper.mapAll(from.menus)
    )
}
