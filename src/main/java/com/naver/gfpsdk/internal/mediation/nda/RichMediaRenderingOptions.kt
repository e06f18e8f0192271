/*
 * Bundles callbacks that adjust a rich media background's margins, alpha and shadow radius with
 * fixed color, alpha and minimum-height values.
 */
package com.naver.gfpsdk.internal.mediation.nda

data class RichMediaRenderingOptions(val setBackgroundMargins: (Int, Int, Int, Int, Int?) -> Unit, val setBackgroundAlpha: (Float) -> Unit, val setBackgroundShadowRadius: (Float) -> Unit, val backgroundColor: Int, val backgroundColorAlpha: Float, val minHeightInBottomAlign: Int)
