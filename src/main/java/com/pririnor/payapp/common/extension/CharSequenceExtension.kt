package com.pririnor.payapp.common.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * HTML 텍스트를 Html spanned 텍스트로 변환해주는 CharSequence 확장함수
 */
fun CharSequence?.toSpanned(): Spanned? {
    // Null input returns null rather than an empty Spanned.
    this ?: return null
    return HtmlCompat.fromHtml(this.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
