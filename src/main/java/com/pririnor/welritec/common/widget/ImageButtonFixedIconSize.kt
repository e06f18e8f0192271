/*
 * Image button that draws its icon at a fixed size, centered in the button, however large the
 * button is laid out. The icon and its size come from XML attributes. On each layout the padding
 * is recomputed so that, with FIT_XY scaling, the content area matches the icon size. Setting a
 * bitmap or resource replaces the stored icon and requests a layout, which is where the new icon
 * is actually applied.
 */
package com.pririnor.welritec.common.widget

import androidx.annotation.Px
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.content.res.AppCompatResources
import welritec.R

internal class ImageButtonFixedIconSize @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private lateinit var icon: Drawable
    private @Px var iconWidth = 0
    private @Px var iconHeight = 0

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        attrs?.also { loadAttributes(it) }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val a: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageButtonFixedIconSize
        )

        // When attributes are given, the icon attribute is required, because a missing one makes
        // this throw.
        icon = a.getDrawable(R.styleable.ImageButtonFixedIconSize_icon)!!

        iconWidth =
            a.getDimension(R.styleable.ImageButtonFixedIconSize_iconWidth, 0f).toInt()

        iconHeight =
            a.getDimension(R.styleable.ImageButtonFixedIconSize_iconHeight, 0f).toInt()

        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width: Int = right - left
        val height: Int = bottom - top
        // Example: a width of 48 px and an iconWidth of 24 px give dw 12, which leaves 24 px for
        // the icon. If the button is narrower than the icon, the padding is 0 and the icon
        // stretches to fill the button.
        val dw = if (width > iconWidth) {
            (width - iconWidth) / 2
        } else {
            0
        }
        val dh = if (height > iconHeight) {
            (height - iconHeight) / 2
        } else {
            0
        }

        setPadding(dw, dh, dw, dh)
        // Reapplied on every layout, so once icon is set, a drawable passed directly to
        // setImageDrawable is replaced by the stored icon.
        if (::icon.isInitialized) setImageDrawable(icon)
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        if (bm != null) {
            icon = BitmapDrawable(resources, bm)
            requestLayout()
        }
    }

    override fun setImageResource(resId: Int) {
        val d: Drawable? = AppCompatResources.getDrawable(context, resId)
        if (d != null) {
            icon = d
            requestLayout()
        }
    }

}
