package membership.mapper

import app.membership.url.PartnerKeyFormatter
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipDto
import membership.PartnerModel

/**
 * The key uses the same PartnerKeyFormatter.formatKey call as MembershipModelMapper, so
 * PartnerModel.key equals MembershipModel.companyKey for the same DTO.
 */
internal object MembershipInfoMapper : OneWayMapper<MembershipDto, PartnerModel> {
    /**
     * A maintenance date whose parse returns null becomes 0L, so 0 stands for an absent start or
     * end.
     */
    override fun map(from: MembershipDto): PartnerModel {
        return PartnerModel(
            key = PartnerKeyFormatter.formatKey(from.partnerCode, from.partnerTypeCode),
            partnerCode = from.partnerCode,
            partnerName = from.partnerNameValue,
            partnerTypeCode = from.partnerTypeCode,
            detailPartnerName = from.partnerDetail,
            companyBadgeValue = from.badgeCodeValue,
            partnerColor = from.partnerColor,
            logoUrl1 = from.logoUrl1,
            logoUrl2 = from.logoUrl2,
            maintenanceStartDate = PayServerDateUtil.parseServerDate(from.maintenanceStartDate)?.time ?: 0L,
            maintenanceEndDate = PayServerDateUtil.parseServerDate(from.maintenanceEndDate)?.time ?: 0L,
        )
    }
}
