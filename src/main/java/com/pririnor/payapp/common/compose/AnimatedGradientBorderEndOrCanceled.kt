package com.pririnor.payapp.common.compose

/**
 * 애니메이션 종료 또는 취소 콜백을 호출한다
 */
private suspend fun animatedGradientBorderEndOrCanceled(action: () -> Unit) = action()
