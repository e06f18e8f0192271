/*
 * Exposes a RichMediaBackground as a five-argument function that updates the margins in the
 * background's layout params and applies them to the first child of its container. The child also
 * gets the shadow basis when it is a ShadowableView.
 */
package com.naver.gfpsdk.internal.provider.nativead

import com.naver.gfpsdk.RichMediaBackground
import com.naver.gfpsdk.internal.ShadowableView
import functions.BackgroundMarginsFunction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackgroundMarginsReference(
    richMediaBackground: RichMediaBackground
) : FunctionReferenceImpl(
    5, richMediaBackground, RichMediaBackground::class.java,
    "updateBackgroundMargins", "updateBackgroundMargins(IIIILjava/lang/Integer;)Z", 0
), BackgroundMarginsFunction {
    // A negative margin keeps the current value; succeeds only when the container has a child.
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int, shadowBasis: Int?): Boolean {
        val richMediaBackground = receiver as RichMediaBackground
        // The params are kept only when the container has at least one child, and a null container
        // counts as zero children; otherwise nothing is changed and false is returned.
        val layoutParams = richMediaBackground.layoutParams?.takeIf { richMediaBackground.container?.childCount ?: 0 > 0 }
            ?: return false
        // Margins are written into the background's own params object, so they change even if the
        // child below is skipped; e.g. current margins (4, 4, 4, 4) with arguments (-1, 8, -1, 0)
        // become (4, 8, 4, 0).
        layoutParams.setMargins(
            if (left < 0) layoutParams.leftMargin else left,
            if (top < 0) layoutParams.topMargin else top,
            if (right < 0) layoutParams.rightMargin else right,
            if (bottom < 0) layoutParams.bottomMargin else bottom,
        )
        richMediaBackground.container?.getChildAt(0)?.also {
            if (it is ShadowableView) {
                // A null shadow basis is stored as 0.
                it.shadowBasis = shadowBasis ?: 0
            }
            // The params are reassigned to the child only when it is not in the middle of a layout
            // pass.
            if (!it.isInLayout) {
                it.layoutParams = layoutParams
            }
        }
        return true
    }
}
