package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.res.Configuration

/**
 * What the full-screen activity tells its ad's adapter, through [FullScreenBroadcastReceiver].
 */
interface FullScreenActivityListener {
    fun onAdReadyToStart()

    fun onConfigurationChanged(newConfig: Configuration?)

    fun onAdDestroyed()

    fun onAdShown()

    fun onAdHidden()
}
