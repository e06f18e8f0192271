/*
 * Image view that sets a fixed background drawable when created and clips its content to its
 * outline, which by default follows that background.
 */
package com.naver.android.techfinlib.signature

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.android.techfinlib.R
import kotlin.jvm.JvmOverloads

class SignatureImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.signature_image_background)
        clipToOutline = true
    }
}
