/*
 * Groups the banner options with an optional click-through handler and interest listener, both
 * null unless given.
 */
package com.naver.gfpsdk.internal.mediation

import app.device.ClickThroughHandler
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.InterestListener

data class BannerAdMutableParam(
    val bannerAdOptions: BannerAdOptions,
    val clickHandler: ClickThroughHandler? = null,
    val userShowInterestListener: InterestListener? = null
)
