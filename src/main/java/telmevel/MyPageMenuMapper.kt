/*
 * Maps a my-page menu DTO to its model. Six fields are copied as they are, and the nested action
 * is converted through MyPageMenuActionMapper.
 */
package telmevel

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.realestate.core.data.remote.dto.MyPageMenuDto
import pay.mypage.model.MyPageMenuModel

object MyPageMenuMapper : OneWayMapper<MyPageMenuDto, MyPageMenuModel> {

    override fun map(from: MyPageMenuDto): MyPageMenuModel {
        return with(from) {
            // A null action stays null instead of failing, unlike the required fields that
            // MyPageMapper checks.
            MyPageMenuModel(
                category = category,
                iconUrl = iconUrl,
                title = title,
                description = description,
                linkUrl = linkUrl,
                linkClickCode = linkClickCode,
                action = action?.let(MyPageMenuActionMapper::map),
            )
        }
    }
}
