/*
 * An image button that keeps its icon at a fixed width and height whatever the button's size, by
 * padding it inward on every layout. The icon and its size come from the ImageButtonFixedIconSize
 * styleable. setImageBitmap and setImageResource only store a new icon and request layout.
 * onLayout then recomputes the padding and applies the stored icon, which FIT_XY stretches to fill
 * the padded area.
 */
package com.pririnor.payapp.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.content.res.AppCompatResources
import resources.R

class ImageButtonFixedIconSize @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    /**
     * Set only from XML or the two setters; until then onLayout applies no image.
     */
    private lateinit var icon: Drawable
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        if(attrs != null) readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageButtonFixedIconSize)

        // Any XML attribute set must include icon, or the !! throws during construction.
        icon = attributes.getDrawable(R.styleable.ImageButtonFixedIconSize_icon)!!
        iconWidth = attributes.getDimension(R.styleable.ImageButtonFixedIconSize_iconWidth, 0f).toInt()
        iconHeight = attributes.getDimension(R.styleable.ImageButtonFixedIconSize_iconHeight, 0f).toInt()

        attributes.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        // Centre the icon at its fixed size by padding the remaining space
        val horizontalPadding = if(w > iconWidth) (w - iconWidth) / 2 else 0
        val verticalPadding = if(h > iconHeight) (h - iconHeight) / 2 else 0

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The icon is reapplied on every layout, so an image set directly through setImageDrawable
        // is replaced once icon is set.
        if (::icon.isInitialized) setImageDrawable(icon)

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // A null bitmap is ignored and the current icon stays.
        if (bm != null) {
            icon = BitmapDrawable(resources, bm)
            requestLayout()
        }
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        AppCompatResources.getDrawable(context, resId)?.let {
            icon  = it
            requestLayout()
        }
    }
}
