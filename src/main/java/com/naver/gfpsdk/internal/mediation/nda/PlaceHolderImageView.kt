package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** The image shown in the media view until the ad's image has loaded; tells when it is attached or detached. */
internal class PlaceHolderImageView(context: Context) : AppCompatImageView(context) {

    interface AttachStateChangeListener {
        fun onAttachedToWindow()
        fun onDetachedFromWindow()
    }

    private var attachStateChangeListener: AttachStateChangeListener? = null

    fun setAttachStateChangeListener(listener: AttachStateChangeListener?) {
        attachStateChangeListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachStateChangeListener?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachStateChangeListener?.onDetachedFromWindow()
    }
}
