/*
 * Exposes a RichMediaBackground as a one-argument function that sets the alpha of the first child
 * of the background's container and then invalidates that child so it redraws.
 */
package com.naver.gfpsdk.internal.provider.nativead

import com.naver.gfpsdk.RichMediaBackground
import functions.BackgroundAlphaFunction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackgroundAlphaReference(
    richMediaBackground: RichMediaBackground
) : FunctionReferenceImpl(
    1, richMediaBackground, RichMediaBackground::class.java,
    "updateBackgroundAlpha", "updateBackgroundAlpha(F)Z", 0
), BackgroundAlphaFunction {

    override fun invoke(alpha: Float): Boolean {
        // The result is true whenever the container is non-null, even when it has no child,
        // because the lambda then yields Unit rather than null; only a null container gives false.
        return (receiver as RichMediaBackground).container?.let { container ->
            if (container.childCount > 0) {
                container.getChildAt(0).apply {
                    this.alpha = alpha
                    invalidate()
                }
            }
        } != null
    }
}
