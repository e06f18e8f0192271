/*
 * Maps one MembershipDto to a MembershipModel and stamps it with the userKey given at
 * construction. Every model from one mapper instance therefore carries the same user.
 */
package membership.mapper

import app.membership.url.PartnerKeyFormatter
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipDto
import membership.MembershipModel

/**
 * List of MembershipDto 를 List of MembershipModel 로 맵핑하는 Mapper
 *
 */
class MembershipModelMapper(
    private val userKey: String,
) : OneWayMapper<MembershipDto, MembershipModel> {
    /**
     * Missing values get fixed defaults: registeredDate is 0L when parsing gives null, userOrder
     * is Int.MAX_VALUE, promotionOrder is 0 and membershipSeq is -1. A null point becomes "-P"
     * only when isPointDisplayed is true, and stays null otherwise. For example, a DTO with point
     * null and isPointDisplayed false yields point null.
     */
    override fun map(from: MembershipDto): MembershipModel {
        // Result code "F001" maps to DORMANT and "F003" to WITHDRAWAL; any other code, including
        // null, is NORMAL. refreshDate always starts at 0 here.
        return MembershipModel(
            partnerId = PartnerKeyFormatter.formatKey(from.partnerCode, from.partnerTypeCode),
            partnerCode = from.partnerCode,
            partnerTypeCode = from.partnerTypeCode,
            barcodeNo = from.barcodeNo,
            barcodeType = from.barcodeType,
            barcodeFormat = from.barcodeFormat,
            registeredDate =
                PayServerDateUtil.parseServerDate(from.registDate)?.time
                    ?: 0L,
            userOrder = from.userOrder ?: Int.MAX_VALUE,
            promotionOrder = from.promotionOrder ?: 0,
            point = from.point ?: if (from.isPointDisplayed) "-P" else null,
            cardGrade = from.cardGrade,
            cardGradeName = from.cardGradeName,
            status =
                when (from.resultCode) {
                    "F001" -> MembershipStatus.DORMANT
                    "F003" -> MembershipStatus.WITHDRAWAL
                    else -> MembershipStatus.NORMAL
                },
            membershipSeq = from.membershipSeq ?: -1,
            refreshDate = 0,
            userKey = userKey,
        )
    }
}
