/*
 * A predicate that accepts any ad list, whatever its size.
 */
package com.naver.gfpsdk.internal.services.adcall

internal object AdStyleSlotsTypeLambda1 : Function1<List<Ad>, Boolean> {
  override fun invoke(it: List<Ad>) = true
}
