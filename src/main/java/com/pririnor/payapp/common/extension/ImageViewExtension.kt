package com.pririnor.payapp.common.extension

import android.widget.ImageView
import kotlin.math.roundToInt

/**
 * 0~1 범위의 alpha 값을 0~255 범위의 이미지 alpha 로 변환하여 적용
 */
fun ImageView.setAlpha(alpha: Float) {
    // 0.5 gives 128 since 127.5 rounds up; input outside 0..1 is not clamped.
    this.imageAlpha = (alpha * 255).roundToInt()
}
