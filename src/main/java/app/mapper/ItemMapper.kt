/*
 * Copies a BannerModel's icon URL, text variants and landing URL into a Banner; the arguments are
 * positional, so their order must follow Banner's constructor.
 */
package app.mapper

import app.mypage.model.Banner
import com.pririnor.payapp.core.support.OneWayMapper
import pay.mypage.model.BannerModel

object ItemMapper : OneWayMapper<BannerModel, Banner> {
  override fun map(from: BannerModel): Banner =
    Banner(
      from.iconUrl,
      from.text,
      from.textHighlighted,
      from.textAbbreviated,
      from.landingUrl,
    )
}
