package com.pririnor.payapp.feature.pay.ui.mpm

import kotlinx.coroutines.delay

/**
 * PrepareCamera
 * starts QR Code recognition after 3 seconds.
 */
suspend fun prepareCamera(fragment: MpmCameraFragment) {
    delay(3000L)
    fragment.cameraHelper?.resume()
}
