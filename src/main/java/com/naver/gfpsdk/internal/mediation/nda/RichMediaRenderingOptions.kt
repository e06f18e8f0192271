package com.naver.gfpsdk.internal.mediation.nda

import callback.QuintFunction

/**
 * Groups the background-update callbacks with the background color, alpha and minimum height used
 * in bottom alignment.
 */
data class RichMediaRenderingOptions(val updateBackgroundMargins: QuintFunction<Int, Int, Int, Int, Int, Unit>, val updateBackgroundAlpha: (Float) -> Unit, val updateBackgroundShadowRadius: (Float) -> Unit, val ndaBackgroundColor: Int, val ndaBackgroundAlpha: Float, val minHeightInBottomAlign: Int)
