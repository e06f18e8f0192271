package membership.mapper

import app.membership.url.PartnerKeyFormatter
import com.pririnor.payapp.common.extension.formatSignedInteger
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipDetailDto
import com.pririnor.payapp.feature.membership.core.ui.support.DateFormatUtil
import membership3.MembershipBenefit
import membership3.MembershipDetail
import membership3.MembershipPointHistory
import membership3.MembershipStore

/**
 * 멤버십 상세 정보 Mapper
 */
object MembershipDetailMapper : OneWayMapper<MembershipDetailDto, MembershipDetail> {
    /**
     * Missing benefits become MembershipBenefit.EMPTY and missing point history an empty list, but
     * a null usageList stays null for storeList. point falls back to "-P" only when points are
     * displayed, otherwise null.
     */
    override fun map(from: MembershipDetailDto): MembershipDetail {
        // 제휴처 코드가 "KA"이면 "M", 아니면 "P"
        val membershipType =
            if (from.partnerCode == "KA") "M" else "P"
        return MembershipDetail(
            partnerId = PartnerKeyFormatter.formatKey(from.partnerCode, from.partnerTypeCode),
            partnerName = from.partnerName,
            partnerCode = from.partnerCode,
            partnerTypeCode = from.partnerTypeCode,
            membershipSeq = from.membershipSeq ?: -1,
            benefitMap =
                from.benefitMap?.let { benefit ->
                    MembershipBenefit(
                        chargeBenefit = benefit.chargeBenefit ?: "",
                        useBenefit = benefit.useBenefit ?: "",
                        dischargeBenefit = benefit.dischargeBenefit ?: "",
                        etcBenefit = benefit.etcBenefit ?: "",
                    )
                } ?: MembershipBenefit.EMPTY,
            storeList =
                from.usageList?.map {
                    MembershipStore(
                        name = it.name,
                        imageUrl = it.imageUrl,
                        linkUrl = it.linkUrl,
                    )
                },
            point = from.point ?: if (from.isPointDisplayed) "-P" else null,
            isPointDisplayed = from.isPointDisplayed,
            pointHist =
                from.pointHist?.map {
                    // pointStr is the signed point followed by the type suffix. For example, a
                    // point of 1500 at partner "KA" ends in "M", while any other partner ends in
                    // "P".
                    MembershipPointHistory(
                        title = it.title,
                        transDate = DateFormatUtil.formatCompactDate(it.transDate),
                        point = it.point,
                        pointStr = it.point.formatSignedInteger() + membershipType,
                    )
                } ?: listOf(),
            totalAccuPoint = from.totalAccuPoint,
            displayExpiry = from.displayExpiry ?: false,
            cpPartnerCode = from.cpPartnerCode,
            websiteContact = from.benefitMap?.websiteContact ?: "",
        )
    }
}
