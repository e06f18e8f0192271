/*
 * Extends a resolved ad with the slot template that lays it out and a per-slot aspect-ratio query,
 * and requires implementations to supply equals and hashCode.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

interface ResolvedAdForTemplate : ResolvedAd {
    val slotNativeTemplate: SlotNativeTemplate
    fun getAspectRatioCase(
        viewGroup: ViewGroup,
        indexInSlots: Int
    ): SlotNativeTemplateView.AspectRatioCase?

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
