/*
 * Concrete rewarded-ad manager whose only addition is setting the inherited clickThroughHandler.
 */
package com.naver.gfpsdk

import android.content.Context
import app.device.ClickThroughHandler

/**
 * Manages the Rewarded AD flow.
 */
class RewardedAdManager internal constructor(
    context: Context,
    initAdParam: AdParam,
) : AbstractRewardedAd(context, initAdParam) {

    fun setClickHandler(clickHandler: ClickThroughHandler) {
        clickThroughHandler = clickHandler
    }
}
