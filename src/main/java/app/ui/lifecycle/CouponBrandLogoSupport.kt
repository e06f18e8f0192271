/*
 * Shows a coupon's brand in a pair of views. It first tries the brand logo image; if that fails,
 * it shows the brand name as text; if there is no name either, it shows a fallback logo drawable.
 * Images load asynchronously through Coil's shared loader. The failure callback calls the provider
 * lambda again and touches the views only if the same order number is still bound, so a view
 * rebound to another coupon is left alone.
 */
package app.ui.lifecycle

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.target
import coupon.ui.R
import coupon.ui.model.CouponAndBrandUiModel

object CouponBrandLogoSupport {

    fun bind(
        brandLogoView: ImageView,
        brandNameView: TextView,
        dataProvider: () -> CouponAndBrandUiModel?,
    ) {
        brandLogoView.isVisible = true
        brandNameView.isVisible = false
        // A null model leaves the logo view shown and the name hidden, with no request started.
        val brandData = dataProvider() ?: return
        loadBrandLogo(brandLogoView, brandData) {
            refreshBrandViews(brandData, dataProvider, brandLogoView, brandNameView)
        }
    }

    private fun refreshBrandViews(
        couponAndBrand: CouponAndBrandUiModel,
        dataProvider: () -> CouponAndBrandUiModel?,
        brandLogoView: ImageView,
        brandNameView: TextView,
    ) {
        // This guards against a late failure landing after the views were rebound. For example,
        // the request was for order A but the provider now returns B, so nothing changes.
        val requestOrderNo = couponAndBrand.couponValue.productOrderNo
        val currentOrderNo = dataProvider()?.couponValue?.productOrderNo
        if (requestOrderNo != currentOrderNo) {
            return
        }
        brandLogoView.isVisible = false
        brandNameView.isVisible = true
        val nameSet = trySetBrandName(brandNameView, couponAndBrand)
        if (nameSet) {
            return
        }
        // With no brand name, switch back to the logo view for the fallback image.
        brandLogoView.isVisible = true
        brandNameView.isVisible = false
        loadFallbackLogo(brandLogoView)
    }

    fun trySetBrandName(
        brandNameView: TextView,
        couponAndBrand: CouponAndBrandUiModel,
    ): Boolean {
        val name = couponAndBrand.brandName ?: return false
        brandNameView.text = name
        return true
    }

    fun loadFallbackLogo(brandLogoView: ImageView) {
        val context = brandLogoView.context
        val request = ImageRequest.Builder(context)
            .data(R.drawable.fallback_logo)
            .target(brandLogoView)
            .build()
        SingletonImageLoader.get(context).enqueue(request)
    }

    fun loadBrandLogo(
        brandLogoView: ImageView,
        couponAndBrand: CouponAndBrandUiModel,
        onError: () -> Unit,
    ) {
        // A missing dark-theme logo URL goes straight to the failure path, synchronously, without
        // starting a request.
        val logoUrl = couponAndBrand.brandValue?.brandLogoUrlForDarkTheme ?: return onError()
        val request = ImageRequest.Builder(brandLogoView.context)
            .data(logoUrl)
            .target(brandLogoView)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) = Unit
                override fun onCancel(request: ImageRequest) = Unit

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    onError()
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) = Unit
            })
            .build()
        SingletonImageLoader.get(brandLogoView.context).enqueue(request)
    }
}
