package com.pririnor.payapp.common.compose

import androidx.compose.runtime.MutableState

/**
 * 알파 상태를 FADE_IN으로 바꾼다
 */
private suspend fun animatedGradientBorderFadeIn(state: MutableState<ChangingAlphaState>) { state.value = ChangingAlphaState.FADE_IN }
