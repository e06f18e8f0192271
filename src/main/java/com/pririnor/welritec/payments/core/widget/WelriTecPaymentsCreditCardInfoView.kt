/*
 * Shows a card's number text next to an image decoded from a Base64 string. setCardInfo sets both,
 * and loadSignatureImage can refresh the image on its own.
 */
package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.image.ImageLoaderProvider
import coil.request.ImageRequest
import imageoption.SignatureImageOption
import ui.binding3.LabelIconBinding

class WelriTecPaymentsCreditCardInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: LabelIconBinding = LabelIconBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCardInfo(signature: String, lastCardNo: String) {
        loadSignatureImage(signature)
        binding.labelText.text = lastCardNo
    }

    fun loadSignatureImage(signature: String) {
        // Decoding uses NO_WRAP, and malformed Base64 makes Base64.decode throw
        // IllegalArgumentException before any request is made.
        val decodedSignature: ByteArray = Base64.decode(signature, android.util.Base64.NO_WRAP)
        val iconView = binding.cardSignatureImage
        // enqueue loads in the background, so the image appears after this call returns,
        // transformed by SignatureImageOption.
        ImageLoaderProvider.getImageLoader(iconView.context).enqueue(ImageRequest.Builder(iconView.context)
            .data(decodedSignature)
            .target(iconView)
            .apply {
                transformations(SignatureImageOption())
            }
            .build()
        )
    }
}
