package com.pririnor.payapp.feature.lens.ui

import kotlinx.coroutines.delay

// 잠시 대기한 뒤 페이드아웃 애니메이터 시작
internal suspend fun MpmCameraFragment.startLoadingFadeOutAfterDelay() {
    // If the coroutine is cancelled during the delay, the fade-out never starts.
    delay(200)
    loadingFadeOutAnimator.start()
}
