/*
 * A predicate that is true only when the list holds at least four ads.
 */
package com.naver.gfpsdk.internal.services.adcall

internal object AdStyleSlotsTypeLambda3 : Function1<List<Ad>, Boolean> {
  override fun invoke(it: List<Ad>) = it.size >= 4
}
