/*
 * Holds simple-ad options together with an optional click handler and interest listener.
 */
package com.naver.gfpsdk.internal.mediation

import app.device.ClickThroughHandler
import com.naver.gfpsdk.InterestListener
import com.naver.gfpsdk.NativeSimpleAdOptions

data class NativeSimpleAdMutableParam @JvmOverloads constructor(
  val nativeSimpleAdOptions: NativeSimpleAdOptions,
  val clickHandler: ClickThroughHandler? = null,
  val userShowInterestListener: InterestListener? = null
)
