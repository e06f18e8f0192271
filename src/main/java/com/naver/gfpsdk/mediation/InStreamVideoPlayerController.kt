/*
 * Declares the controls a mediated in-stream video player exposes: lifecycle calls, QoE and
 * non-linear ad info, and click, skip and overlay actions that default to no-ops.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.MediaInfo
import com.naver.gfpsdk.NonLinearAdInfo

interface InStreamVideoPlayerController {

    fun start(enabled: Boolean)

    fun pause()

    fun resume()

    fun destroy()

    fun getGfpVideoAdQoeInfo(): MediaInfo?

    fun clickVideoAd() {
    }

    fun skip() {
    }

    val loudnessInfo: String?

    fun getNonLinearAdInfo(): NonLinearAdInfo?

    fun hideOverlayUi() {
    }

    fun showOverlayUi() {
    }
}
