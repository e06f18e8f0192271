package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

import app.device.ClickThroughHandler

import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError

interface AdRenderer<TRenderingOptions : AdRenderingOptions> {
    val clickHandler: ClickThroughHandler

    fun onAdClicked()
    fun onAdError(error: GfpError)
    fun onAdMuted()
    fun onLazyRenderMediaFailed()
    fun render(context: Context, renderingOptions: TRenderingOptions, callback: Callback)
    fun unrender()

    /**
     * One object receives errors, ad events and expandable-ad events from a renderer.
     */
    interface Callback : AdErrorListener, AdEvent.AdEventListener, ExpandableAdEvent.Listener
}
