package com.pririnor.payapp.feature.coupon.ui.support

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.pririnor.payapp.R
import coupon.ui.model.CouponAndBrandUiModel

/**
 * 브랜드 로고 설정
 * 1. 브랜드 로고가 존재하다면 그 로고를 그대로 설정한다.
 * 2. 브랜드 로고가 존재하지 않으면 휴먼 아이콘/브랜드명을 보여준다.
 */
object CouponBrandLogoSupport{
    /**
     * itemDataProvider is called again when the fallback runs, which can be after an async load
     * error. If the view now shows a different product order number, the fallback does nothing.
     */
    fun bindBrandLogo(
        logoIv: ImageView,
        brandNameTv: TextView,
        itemDataProvider: () -> CouponAndBrandUiModel?
    ) {
        // Resets to the logo state before anything else. A null item leaves it that way.
        logoIv.isVisible = true
        brandNameTv.isVisible = false

        val item = itemDataProvider.invoke() ?: return

        val bindBrand = {
            val originItem = item
            val currentItem = itemDataProvider.invoke()

            val originId = originItem.coupon.productOrderNo
            val currentId = currentItem?.coupon?.productOrderNo


            if (originId == currentId) {
                logoIv.isGone = true
                brandNameTv.isVisible = true
                val brandName = originItem.getBrandName()
                // With no brand name either, the human icon is shown in the logo view instead.
                if (brandName == null) {
                    logoIv.isVisible = true
                    brandNameTv.isGone = true
                    logoIv.load(R.drawable.ic_human)
                } else {
                    brandNameTv.text = brandName
                }
            }
        }

        val logoUrlToLoad = item.brand?.logoUrlForLightTheme
        if (logoUrlToLoad == null) {
            bindBrand()
        } else {
            logoIv.load(logoUrlToLoad) {
                listener(onError = { _, _ ->
                    bindBrand()
                })
            }
        }
    }
}
