/*
 * Copies a brand DTO into a BrandModel. Code, name and colour code pass through unchanged.
 */
package app.coupon.mapper2

import app.coupon.model.BrandModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.BrandDto

object BrandMapper : OneWayMapper<BrandDto, BrandModel> {
    override fun map(from: BrandDto): BrandModel {
        val code = from.code
        val name = from.brandName
        val colorCode = from.colorCode
        // Blank or null image URLs become null. The white image fills the dark slot and the black
        // image fills the light slot.
        val darkImageUrl = from.whiteImage?.ifBlank { null }
        val lightImageUrl = from.blackImage?.ifBlank { null }
        return BrandModel(code, name, colorCode, darkImageUrl, lightImageUrl)
    }
}
