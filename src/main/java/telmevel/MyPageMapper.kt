/*
 * Converts a my-page DTO into its model and throws RealEstateResponseException when either
 * required field is null.
 */
package telmevel

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.realestate.core.data.remote.dto.MyPageDto
import com.pririnor.payapp.feature.realestate.core.domain.exception.RealEstateResponseException
import pay.mypage.model.MyPageModel

object MyPageMapper : OneWayMapper<MyPageDto, MyPageModel> {

    override fun map(from: MyPageDto): MyPageModel {
        // adPosition is checked first, so when both fields are null the error names adPosition.
        val adPosition = from.adPosition
            ?: throw RealEstateResponseException("adPosition prop is null.")
        // Only a null menus list is rejected; an empty one passes. The list is handed to
        // MyPageMenuMapper.mapAll.
        val menus = from.menus?.let(MyPageMenuMapper::mapAll)
            ?: throw RealEstateResponseException("menus prop is null.")

        return MyPageModel(
            adPosition,
            menus,
        )
    }
}
