/*
 * Image view for showing a signature: it sets a fixed background drawable and clips its content to
 * the view's outline, so the image stays within the background's shape.
 */
package com.pririnor.welritec.payments.core.signature

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.welritec.res.ResourceIds
import kotlin.jvm.JvmOverloads
import com.pririnor.payapp.R

public class WelriTecPaymentsSignatureImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.signature_image_background)
        clipToOutline = true
    }
}
