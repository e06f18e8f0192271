/*
 * An identity mapping that returns the ad list unchanged.
 */
package com.naver.gfpsdk.internal.services.adcall

internal object AdStyleSlotsTypeLambda2 : Function1<List<Ad>, List<Ad>> {
  override fun invoke(it: List<Ad>) = it
}
