/*
 * Adds a setter that takes any aspect ratio case, ignores null and casts the rest to this view's
 * own case type before storing it in the inherited aspectRatioCase.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.util.AttributeSet

import kotlin.jvm.JvmOverloads

internal abstract class LazySlotNativeTemplateView<TAspectRatioCase : SlotNativeTemplateView.AspectRatioCase> : SlotNativeTemplateView<TAspectRatioCase> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun setAspectRatioCaseLazily(aspectRatioCase: SlotNativeTemplateView.AspectRatioCase?) {
        // A null case leaves the current value unchanged.
        if (aspectRatioCase == null) return
        this.aspectRatioCase = aspectRatioCase as TAspectRatioCase
    }
}
