/*
 * Defines the callback that receives a capture's transaction id, encoded image and success flag.
 */
package com.naver.android.techfinlib.capture

interface CaptureCallback {
    fun onCaptureFinished(transactionId: String, base64Image: String, result: Boolean)
}
