/*
 * Bundles video ad settings, the player, the UI container and an optional click handler into one
 * data value.
 */
package com.naver.gfpsdk.internal.mediation

import android.view.ViewGroup
import app.device.ClickThroughHandler
import com.naver.gfpsdk.VideoAdConfig
import com.naver.gfpsdk.mediation.AdVideoPlayer

data class VideoAdMutableParam @JvmOverloads constructor(
    val videoAdOptions: VideoAdConfig,
    val adVideoPlayer: AdVideoPlayer,
    val uiContainer: ViewGroup,
    val clickHandler: ClickThroughHandler? = null,
)
