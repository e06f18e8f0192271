package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View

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
    interface Callback : AdErrorListener, AdEvent.AdEventListener, ExpandableAdEvent.Listener {
        /** The media view started drawing its content. */
        fun onRenderStart(view: View) {}

        /** The media view's content is drawn. */
        fun onRenderEnd(view: View) {}

        /** The media's content could not be loaded: told as a lazily rendered media's failure. */
        fun onRenderError(view: View, error: Exception) {
            onAdEvent(object : AdEvent {
                override val type = AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED
                override val extra = mapOf("message" to (error.message ?: ""))
            })
        }
    }
}
