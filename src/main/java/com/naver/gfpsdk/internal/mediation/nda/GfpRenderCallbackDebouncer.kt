package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.os.Handler

/**
 * Tells a media's render start and render end once each, start before end, on the main thread:
 * a repeated start (another image of the same media) or an end without a start is dropped.
 */
internal class GfpRenderCallbackDebouncer(context: Context) {
    private val handler = Handler(context.mainLooper)
    private var started = false
    private var ended = false

    fun onRenderStart(block: () -> Unit) {
        if (!started) {
            started = true
            handler.post(block)
        }
    }

    fun onRenderEnd(block: () -> Unit) {
        if (started && !ended) {
            ended = true
            handler.post(block)
        }
    }
}
