package com.pririnor.payapp.common.compose

import androidx.compose.runtime.MutableState

/**
 * 알파 상태를 FADE_OUT으로 바꾼다
 */
private suspend fun animatedGradientBorderFadeOut(state: MutableState<ChangingAlphaState>) { state.value = ChangingAlphaState.FADE_OUT }
