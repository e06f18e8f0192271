/*
 * Copies the data section of an NPay user info response into NPayUserInfo, passing userKey and ci
 * into the encrypted fields and adult into isAdult.
 */
package app.ui.mapper

import ai.ezl.card.NPayUserInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportUserInfoResult
import com.pririnor.welritec.payments.transport.domain.entity.TransportCardDiscountType

internal object NPayTransportUserInfoMapper : OneWayMapper<GetNPayTransportUserInfoResult, NPayUserInfo> {

    override fun map(from: GetNPayTransportUserInfoResult): NPayUserInfo = with(from.data) {
        // The suggested discount type is the only field converted rather than copied, through
        // fromNPayCode.
        NPayUserInfo(
            encryptedPayMemberNo = userKey,
            encryptedCi = ci,
            name = name,
            gender = gender,
            birthday = birthday,
            isAdult = adult,
            suggestDiscountType = TransportCardDiscountType.fromNPayCode(suggestDiscountType)
        )
    }
}
