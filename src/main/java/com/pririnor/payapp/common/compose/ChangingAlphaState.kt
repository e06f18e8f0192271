package com.pririnor.payapp.common.compose

/**
 * Which alpha the gradient border draws with: rising while fading in, full, or falling while
 * fading out.
 */
enum class ChangingAlphaState {
    FADE_IN,
    NONE,
    FADE_OUT
}
