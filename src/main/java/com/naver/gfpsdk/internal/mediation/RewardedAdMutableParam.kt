package com.naver.gfpsdk.internal.mediation

import com.naver.gfpsdk.RewardedAdOptions
import app.device.ClickThroughHandler

/**
 * Mutable parameter for rewarded ad mediation.
 *
 * @property rewardedAdOptions options of the rewarded ad.
 * @property clickHandler to open clickThrough link.
 */
data class RewardedAdMutableParam(
    val rewardedAdOptions: RewardedAdOptions,
    val clickHandler: ClickThroughHandler? = null
)
