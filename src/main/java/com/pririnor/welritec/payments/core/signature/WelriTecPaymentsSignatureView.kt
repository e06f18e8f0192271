/*
 * Wraps a signature pad and a clear button, both taken from an inflated binding. The clear button
 * is shown only while the pad reports a signature, and the pad's drawn and action-down events are
 * forwarded to optional listeners after the view's own handling. Export, minimum size and stroke
 * settings go straight to the pad.
 */
package com.pririnor.welritec.payments.core.signature

import android.content.Context
import android.util.AttributeSet
import android.util.SizeF
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import kotlin.jvm.JvmOverloads
import ui.binding3.CorpInfoRepository

public class WelriTecPaymentsSignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Passing true attaches the inflated layout to this FrameLayout as its child.
     */
    private val binding = CorpInfoRepository.inflate(LayoutInflater.from(context), this, true)

    private var onClickClearButtonListener: (() -> Unit)? = null

    private var onSignatureDrawnListener: ((Boolean) -> Unit)? = null

    private var onSignatureActionDownListener: ((Boolean) -> Unit)? = null

    init {
        // The listener runs before the pad is cleared, so it still sees the existing signature.
        binding.clearSignatureButton.setOnClickListener {
            onClickClearButtonListener?.invoke()
            clearSignature()
        }
        binding.signaturePad.setOnSignatureDrawnEvent { isSigned ->
            binding.clearSignatureButton.visibility = if (isSigned) {
                VISIBLE
            } else {
                GONE
            }
            onSignatureDrawnListener?.invoke(isSigned)
        }
        binding.signaturePad.setOnSignatureActionDownEvent { isSigned ->
            onSignatureActionDownListener?.invoke(isSigned)
        }
    }

    public fun clearSignature() {
        binding.signaturePad.clearSignature()
    }

    /**
     * Declared so that callers, Java ones included, can expect
     * WelriTecPaymentsSignatureExportException from the pad's export.
     */
    @Throws(WelriTecPaymentsSignatureExportException::class)
    public fun exportSignature(): String {
        return binding.signaturePad.exportBase64()
    }

    public fun setMinSignatureSize(signatureSize: SizeF) {
        binding.signaturePad.setMinSignatureSize(signatureSize)
    }

    /**
     * Unlike the two setters below, this one takes a non-null function, so the listener can be
     * replaced but not removed.
     */
    public fun setOnClickClearButtonListener(onClickClearButtonListener: () -> Unit) {
        this.onClickClearButtonListener = onClickClearButtonListener
    }

    public fun setOnSignatureActionDownListener(onSignatureActionDownListener: ((Boolean) -> Unit)?) {
        this.onSignatureActionDownListener = onSignatureActionDownListener
    }

    public fun setOnSignatureDrawnEventListener(onSignatureDrawnListener: ((Boolean) -> Unit)?) {
        this.onSignatureDrawnListener = onSignatureDrawnListener
    }

    public fun setStrokeColor(@ColorInt color: Int) {
        binding.signaturePad.setStrokeColor(color)
    }

    public fun setStrokeWidth(width: Float) {
        binding.signaturePad.setStrokeWidth(width)
    }

    public fun setStrokeWidthDp(widthDp: Float) {
        binding.signaturePad.setStrokeWidthDp(widthDp)
    }
}
