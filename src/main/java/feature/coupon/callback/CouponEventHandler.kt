package feature.coupon.callback

import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.detail.OnSiteAction
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiModel
import coupon.ui.model.PlaceCouponUiModel

/**
 * What the coupon home's cards report to their host: card clicks, gift accept and decline, the
 * on-site pay actions and the place coupon redeem and detail.
 */
interface CouponEventHandler {
    fun onItemClick(model: CouponUiModel)

    fun onBrandClick(couponAndBrand: CouponAndBrandUiModel)

    fun onDetailClick(model: CouponUiModel)

    fun onOnSiteCouponClick(coupon: OnSiteCouponUiModel)

    fun onCouponAction(coupon: OnSiteCouponUiModel, action: OnSiteAction)

    fun onAccept(model: CouponUiModel)

    fun onPlaceDetail(coupon: PlaceCouponUiModel)

    fun onCompleteGoToPay(model: CouponUiModel)

    fun onSaveClick(model: CouponUiModel)

    fun onCouponDetail(coupon: CouponAndBrandUiModel)

    fun onCancelClick(model: CouponUiModel)

    fun onCompleteAccept(model: CouponAndBrandUiModel)
}
