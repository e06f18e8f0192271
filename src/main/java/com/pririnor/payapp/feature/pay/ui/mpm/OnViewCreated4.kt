package com.pririnor.payapp.feature.pay.ui.mpm

/**
 * Restarts QR Code recognition.
 */
suspend fun onViewCreated4(fragment: MpmCameraFragment) {
    fragment.restartRecognition()
}
