/*
 * Converts a nullable BrandModel into a nullable Brand and back, copying id, name, color and the
 * two theme logo URLs, and returns null for a null input instead of throwing.
 */
package coupon.mapper

import app.coupon.model.BrandModel
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand

object BrandMapper: Mapper<BrandModel?, Brand?> {
    override fun map(from: BrandModel?): Brand? {
        return from?.let { Brand(it.id, it.name, it.color, it.logoUrlForLightTheme, it.logoUrlForDarkTheme) }
    }
    override fun reverse(from: Brand?): BrandModel? {
        return from?.let { BrandModel(it.id, it.name, it.color, it.logoUrlForDarkTheme, it.logoUrlForLightTheme) }
    }
}
