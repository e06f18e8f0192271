package app.coupon.mapper2

import app.coupon.model.SuggestedBrandModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.SuggestedBrandDto

/**
 * Stateless object, so one shared instance maps every brand DTO; each model field comes from the
 * matching DTO field.
 */
object SuggestedBrandMapper : OneWayMapper<SuggestedBrandDto, SuggestedBrandModel> {

    override fun map(from: SuggestedBrandDto): SuggestedBrandModel =
        with(from) {
            SuggestedBrandModel(
                seq = seq,
                name = name,
                logoUrlSmall = logoUrlSmall,
                logoUrlMedium = logoUrlMedium,
                logoUrlLarge = logoUrlLarge
            )
        }
}
