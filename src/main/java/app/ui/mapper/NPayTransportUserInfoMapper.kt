package app.ui.mapper

import ai.ezl.card.NPayUserInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportUserInfoResult
import com.pririnor.welritec.payments.transport.domain.entity.TransportCardDiscountType

internal object NPayTransportUserInfoMapper : OneWayMapper<GetNPayTransportUserInfoResult, NPayUserInfo> {

    /**
     * Discount type uses fromNPayCode rather than fromEzlCode, because this response carries
     * NPay-side codes.
     */
    override fun map(from: GetNPayTransportUserInfoResult): NPayUserInfo = with(from.dataValue) {
        NPayUserInfo(
            userKey = userKeyCopy,
            ci = ciCopy,
            name = nameCopy,
            gender = genderCopy,
            birthday = birthdayCopy,
            isAdult = isAdultFlag,
            discountType = TransportCardDiscountType.fromNPayCode(suggestDiscountTypeCopy)
        )
    }
}
