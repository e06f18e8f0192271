/*
 * Turns a banner DTO into a banner model by copying its five fields across.
 */
package telmevel

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.realestate.core.data.remote.dto.BannerDto
import pay.mypage.model.BannerModel

/**
 * A stateless singleton, so one instance can be shared or passed around like the other mappers.
 */
object BannerMapper : OneWayMapper<BannerDto, BannerModel> {

    /**
     * Copies the DTO fields one to one; nothing is checked or defaulted.
     */
    override fun map(from: BannerDto): BannerModel {
        // with(from) lets the named arguments read the DTO's properties unqualified.
        return with(from) {
            BannerModel(
                iconUrl = iconUrl,
                text = text,
                textHighlighted = textHighlighted,
                textAbbreviated = textAbbreviated,
                landingUrl = landingUrl,
            )
        }
    }
}
