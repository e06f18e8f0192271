/*
 * Layout that takes touches and focus for itself and shows a loading drawable, loaded through
 * Glide, in its inflated image view.
 */
package com.naver.android.techfinlib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ui.binding2.RelativeImageBinding
import com.bumptech.glide.Glide
import com.naver.android.techfinlib.R
import kotlin.jvm.JvmOverloads

class DimmedProgressLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: RelativeImageBinding = RelativeImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs only when the view is inflated from XML, so a layer built in code gets neither these
     * flags nor the image.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        Glide.with(this)
            .load(R.drawable.loading_progress)
            .into(binding.imageView)
    }
}
