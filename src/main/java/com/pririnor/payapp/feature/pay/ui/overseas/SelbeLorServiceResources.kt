/*
 * Maps each overseas payment service to its logo and arrow drawables, a partner string and the
 * CodeSource it corresponds to.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import androidx.annotation.DrawableRes
import com.pririnor.payapp.R
import com.pririnor.payapp.common.code.core.CodeSource

enum class SelbeLorServiceResources(
    @DrawableRes
    val logoImgRes: Int,
    @DrawableRes
    val arrowRes: Int,
    @DrawableRes
    val codeLogoRes: Int,
    @DrawableRes
    val merchantListLogoRes: Int,
    val partner: String,
    val codeSource: CodeSource
) {
    ALIPAY_PLUS(
        R.drawable.ic_logo_alipay_plus,
        R.drawable.ic_btn_drop_overseas,
        R.drawable.ic_logo_code_alipay,
        R.drawable.ic_merchant_list_logo_alipay,
        "ALIPAYPLUS",
        CodeSource.ALIPAY
    ),
    /**
     * Uses the same arrow drawable as ALIPAY_PLUS, so only the logos, the partner string and the
     * code source set these two apart.
     */
    UNION_PAY(
        R.drawable.ic_logo_unionpay,
        R.drawable.ic_btn_drop_overseas,
        R.drawable.ic_logo_code_unionpay,
        R.drawable.ic_merchant_list_logo_unionpay,
        "UNIONPAY",
        CodeSource.UNIONPAY
    ),
    /**
     * Fallback for CodeSource.UNKNOWN: 0 is never a valid Android resource id, so this entry
     * supplies no images.
     */
    UNKNOWN(
        0,
        0,
        0,
        0,
        "",
        CodeSource.UNKNOWN
    )
}
