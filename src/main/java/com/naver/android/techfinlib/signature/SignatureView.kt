/*
 * Wraps an inflated signature drawing view and a clear button, and forwards minimum size, stroke
 * color and stroke width settings to the inner view. Events from the inner view reach callers
 * through three single-slot listeners, and each setter replaces the previous listener. The drawn
 * event also shows the clear button only while something is drawn.
 */
package com.naver.android.techfinlib.signature

import android.content.Context
import android.util.AttributeSet
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import ui.binding2.SignatureBinding
import kotlin.jvm.JvmOverloads

class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child, so the binding's
     * views can be used from init onward.
     */
    private val binding = SignatureBinding.inflate(LayoutInflater.from(context), this, true)
    private var clearButtonListener: (() -> Unit)? = null
    private var drawnListener: ((isDrawn: Boolean) -> Unit)? = null
    private var actionDownListener: ((isEnabled: Boolean) -> Unit)? = null

    init {
        binding.clearSignatureButton.setOnClickListener {
            onClearButtonClick(it)
        }

        binding.signatureView.setOnSignatureDrawnEvent { isDrawn ->
            binding.clearSignatureButton.visibility = if (isDrawn) View.VISIBLE else View.GONE
            drawnListener?.invoke(isDrawn)
        }

        binding.signatureView.setOnSignatureActionDownEvent { isEnabled ->
            actionDownListener?.invoke(isEnabled)
        }
    }

    /**
     * The caller's listener runs before the signature is cleared, so it can still see the drawn
     * state.
     */
    private fun onClearButtonClick(view: View) {
        clearButtonListener?.invoke()
        clearSignature()
    }

    /**
     * Takes a non-null lambda only, so unlike the other two listener setters this one can't be
     * reset to null.
     */
    fun setOnClickClearButtonListener(onClickClearButtonListener: () -> Unit) {
        clearButtonListener = onClickClearButtonListener
    }

    fun setOnSignatureDrawnEventListener(onSignatureDrawnListener: ((isDrawn: Boolean) -> Unit)?) {
        drawnListener = onSignatureDrawnListener
    }

    fun setOnSignatureActionDownListener(onSignatureActionDownListener: ((isEnabled: Boolean) -> Unit)?) {
        actionDownListener = onSignatureActionDownListener
    }

    fun clearSignature() {
        binding.signatureView.clearSignature()
    }

    @Throws(SignatureExportException::class)
    fun getSignatureData(): String {
        return binding.signatureView.exportSignature()
    }

    fun setMinSignatureSize(signatureSize: SizeF) {
        binding.signatureView.setMinSignatureSize(signatureSize)
    }

    fun setStrokeColor(@ColorInt color: Int) {
        binding.signatureView.setStrokeColor(color)
    }

    fun setStrokeWidth(strokeWidth: Float) {
        binding.signatureView.setStrokeWidth(strokeWidth)
    }

    fun setStrokeWidthDp(strokeWidth: Float) {
        binding.signatureView.setStrokeWidthDp(strokeWidth)
    }
}
