/*
 * Converts between PartnerModel and Partner in both directions by copying the same eleven fields
 * in the same order, and passes null through as null.
 */
package feature.membership.mapper

import com.pririnor.payapp.core.support.Mapper
import membership.PartnerModel
import membership3.Partner

object WidgetCardMapper: Mapper<PartnerModel?, Partner?> {
    override fun map(from: PartnerModel?): Partner? {
        return from?.let {
            Partner(it.id, it.code, it.name,
                it.typeCode, it.detail, it.badgeCode,
                it.color, it.logoUrlForLightTheme, it.logoUrlForDarkTheme,
                it.maintenanceStartDate, it.maintenanceEndDate)
        }
    }

    override fun reverse(from: Partner?): PartnerModel? {
        return from?.let {
            // This mirrors map field for field, so a new field must be added on both sides to
            // survive a round trip.
            PartnerModel(it.id, it.code, it.name,
                it.typeCode, it.detail, it.badgeCode,
                it.color, it.logoUrlForLightTheme, it.logoUrlForDarkTheme,
                it.maintenanceStartDate, it.maintenanceEndDate)
        }
    }
}
