package com.pririnor.payapp.feature.lens.ui

// 개설 시 일부 레이아웃 숨김 처리
internal fun MpmCameraFragment.hideQrAnswerOnViewCreated() {
    // Runs on view creation so the QR answer view starts hidden.
    hideQrAnswerViewOf()
}
