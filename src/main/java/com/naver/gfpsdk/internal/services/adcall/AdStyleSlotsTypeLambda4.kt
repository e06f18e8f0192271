/*
 * Keeps the first four ads; a shorter list comes back whole.
 */
package com.naver.gfpsdk.internal.services.adcall

internal object AdStyleSlotsTypeLambda4 : Function1<List<Ad>, List<Ad>> {
  override fun invoke(it: List<Ad>) = it.take(4)
}
