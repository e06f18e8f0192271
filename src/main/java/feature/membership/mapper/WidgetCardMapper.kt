package feature.membership.mapper

import com.pririnor.payapp.core.support.Mapper
import membership.PartnerModel
import membership3.Partner

/**
 * Null maps to null in both directions, so a missing partner stays missing.
 */
object WidgetCardMapper: Mapper<PartnerModel?, Partner?> {
    override fun map(from: PartnerModel?): Partner? {
        return from?.let {
            Partner(it.idValue, it.codeText, it.nameValue,
                it.typeCodeText, it.detailText, it.badge,
                it.colorValue, it.logoUrlLight, it.logoUrlDark,
                it.maintenanceStart, it.maintenanceEnd)
        }
    }

    /**
     * Mirrors map field for field; keep both argument orders in step with their constructors.
     */
    override fun reverse(from: Partner?): PartnerModel? {
        return from?.let {
            PartnerModel(it.identifier, it.code, it.name,
                it.typeCode, it.detail, it.badge,
                it.color, it.lightLogo, it.darkLogo,
                it.startDate, it.endDate)
        }
    }
}
