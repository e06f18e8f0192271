/*
 * Builds a SuggestedBrand from the model's seq, its name and three logo URLs of different sizes,
 * all copied unchanged. Nothing is validated, so missing logos stay as the model has them.
 */
package couponmapper

import app.coupon.model.SuggestedBrandModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.SuggestedBrand

/** Suggested brand model to the domain brand, field for field. */
object SuggestedBrandMapper : OneWayMapper<SuggestedBrandModel, SuggestedBrand> {
    override fun map(from: SuggestedBrandModel): SuggestedBrand = SuggestedBrand(
        seq = from.seq,
        name = from.name,
        logoUrlSmall = from.logoUrlSmall,
        logoUrlMedium = from.logoUrlMedium,
        logoUrlLarge = from.logoUrlLarge,
    )
}
