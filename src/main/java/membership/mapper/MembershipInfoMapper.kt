/*
 * Turns a membership DTO into the PartnerModel shown for a partner. The fields are copied across,
 * and the two maintenance dates are converted to epoch milliseconds.
 */
package membership.mapper

import app.membership.url.PartnerKeyFormatter
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipDto
import membership.PartnerModel

/**
 * The id uses the same PartnerKeyFormatter.formatKey call as MembershipModelMapper, so
 * PartnerModel.key equals MembershipModel.companyKey for the same DTO.
 */
object MembershipInfoMapper : OneWayMapper<MembershipDto, PartnerModel> {
    override fun map(from: MembershipDto): PartnerModel {
        // Whenever parseServerDate returns null, the maintenance date becomes 0L, so callers must
        // treat 0L as meaning no date.
        return PartnerModel(
            id = PartnerKeyFormatter.formatKey(from.partnerCode, from.partnerTypeCode),
            code = from.partnerCode,
            name = from.partnerName,
            typeCode = from.partnerTypeCode,
            detail = from.partnerDetail,
            badgeCode = from.badgeCode,
            color = from.partnerColor,
            logoUrlForLightTheme = from.logoUrl1,
            logoUrlForDarkTheme = from.logoUrl2,
            maintenanceStartDate = PayServerDateUtil.parseServerDate(from.maintenanceStartDate)?.time ?: 0L,
            maintenanceEndDate = PayServerDateUtil.parseServerDate(from.maintenanceEndDate)?.time ?: 0L,
        )
    }
}
