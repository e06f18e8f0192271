/*
 * Describes the viewability threshold an ad must meet for an active view impression: the fraction
 * of the ad that must be on screen, for how long, and a label. Instances are Parcelable, three
 * presets are shared, and fromAdCallConfig turns an ad call setting given in percent into a
 * fraction.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.gfpsdk.internal.services.adcall.ViewableImpConfig
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ActiveViewImpressionType(
    val visibleRatio: Double,
    val visibleTimeMillis: Long,
    val desc: String,
) : Parcelable {

    companion object {
        private const val PERCENT_SCALE = 100.0

        @JvmField
        val HALF_VISIBLE_1S = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 1000L,
            desc = "50%+1s",
        )

        @JvmField
        val HALF_VISIBLE_2S = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 2000L,
            desc = "50%+2s",
        )

        @JvmField
        val FULLY_VISIBLE = ActiveViewImpressionType(
            visibleRatio = 1.0,
            visibleTimeMillis = 0L,
            desc = "100%+0s",
        )

        fun fromAdCallConfig(viewableImpConfig: ViewableImpConfig?): ActiveViewImpressionType {
            viewableImpConfig?.run {
                // A negative ratio or time falls back to 50% for one second.
                return if (ratio < 0 || ms < 0) {
                    HALF_VISIBLE_1S
                } else {
                    // Percent is capped at 100 and then scaled: a ratio of 150 gives 1.0, and 30
                    // gives 0.3.
                    ActiveViewImpressionType(
                        visibleRatio = ratio.coerceAtMost(PERCENT_SCALE) / PERCENT_SCALE,
                        visibleTimeMillis = ms,
                        desc = "From Waterfall"
                    )
                }
            }

            // A null config also gets the default.
            return HALF_VISIBLE_1S
        }
    }
}
