package com.pririnor.payapp.common.compose

import androidx.compose.runtime.MutableState

/**
 * 알파 상태를 NONE으로 바꾼다
 */
private suspend fun animatedGradientBorderNone(state: MutableState<ChangingAlphaState>) { state.value = ChangingAlphaState.NONE }
