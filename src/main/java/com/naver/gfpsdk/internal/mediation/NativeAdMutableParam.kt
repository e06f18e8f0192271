/*
 * Holds native render options together with an optional click handler and interest listener.
 */
package com.naver.gfpsdk.internal.mediation

import app.device.ClickThroughHandler
import com.naver.gfpsdk.InterestListener
import com.naver.gfpsdk.NativeRenderOptions

data class NativeAdMutableParam @JvmOverloads constructor(
  val nativeAdOptions: NativeRenderOptions,
  val clickHandler: ClickThroughHandler? = null,
  val userShowInterestListener: InterestListener? = null
)
