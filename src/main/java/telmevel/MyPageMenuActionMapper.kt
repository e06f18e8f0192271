/*
 * Maps a menu action DTO to its model by copying all seven fields unchanged, with no checks or
 * defaults. MyPageMenuMapper uses it for a menu's optional action.
 */
package telmevel

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.realestate.core.data.remote.dto.MyPageMenuActionDto
import pay.mypage.model.MyPageMenuActionModel

object MyPageMenuActionMapper : OneWayMapper<MyPageMenuActionDto, MyPageMenuActionModel> {

    override fun map(from: MyPageMenuActionDto): MyPageMenuActionModel {
        // Null fields pass straight through, so each model field must accept whatever nullability
        // the matching DTO field has.
        return with(from) {
            MyPageMenuActionModel(
                prefixIconUrl = prefixIconUrl,
                suffixIconUrl = suffixIconUrl,
                text = text,
                textColor = textColor,
                textStyle = textStyle,
                linkUrl = linkUrl,
                linkClickCode = linkClickCode,
            )
        }
    }
}
