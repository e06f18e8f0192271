/*
 * A FrameLayout that inflates a layout holding one text view and styles that text from XML
 * attributes or from code. The init block reads each styled attribute and passes it to the
 * matching public setter, so XML and runtime changes go through the same path. Every setter acts
 * on binding.text1.
 */
package com.pririnor.welritec.design.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.binding.TextFrameBinding
import androidx.core.content.ContextCompat
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.button.size.WelriTecTextButtonSize
import kotlin.jvm.JvmOverloads
import com.pririnor.welritec.design.R

class WelriTecTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init, so it is inflated before init calls any setter that reads text1;
     * attachToRoot true adds the layout as a child of this view.
     */
    private val binding = TextFrameBinding.inflate(LayoutInflater.from(context), this, true)

    private val defaultTextColor = ContextCompat.getColor(
        context,
        R.color.TEXT_SUBTITLES
    )

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.WelriTecTextButton,
            defStyleAttr,
            defStyleRes
        )

        // The default 0 maps to EXTRA_LARGE in setSizeIndex.
        a.getInteger(
            R.styleable.WelriTecTextButton_size,
            0
        ).also { setSizeIndex(it) }

        // A missing text attribute becomes an empty string through orEmpty.
        setText(
            a.getString(
                R.styleable.WelriTecTextButton_text
            ).orEmpty()
        )

        setTextWeight(
            WelriTecFontWeight.fromWeight(
                a.getInt(
                    R.styleable.WelriTecTextButton_textWeight,
                    WelriTecFontWeight.REGULAR.weight
                )
            )
        )

        setUnderline(
            a.getBoolean(
                R.styleable.WelriTecTextButton_underline,
                false
            )
        )

        setTextColor(
            a.getColor(
                R.styleable.WelriTecTextButton_textColor,
                defaultTextColor
            )
        )

        // Called only after every attribute has been read, since the TypedArray must not be used
        // once recycled.
        a.recycle()
    }

    /**
     * Indices 0 to 5 map in order to the listed sizes; any other value, such as -1 or 7, falls
     * back to MEDIUM.
     */
    fun setSizeIndex(size: Int) = setTextSize(
        when (size) {
            0 -> WelriTecTextButtonSize.EXTRA_LARGE
            1 -> WelriTecTextButtonSize.LARGE_FULL
            2 -> WelriTecTextButtonSize.LARGE
            3 -> WelriTecTextButtonSize.MEDIUM
            4 -> WelriTecTextButtonSize.SMALL
            5 -> WelriTecTextButtonSize.TINY
            else -> WelriTecTextButtonSize.MEDIUM
        }
    )

    public fun setText(text: String) = binding.text1.let {
        it.text = text
    }

    public fun setTextColor(@ColorInt color: Int) = binding.text1.let {
        it.setTextColor(color)
    }

    public fun setTextSize(buttonSize: WelriTecTextButtonSize) = binding.text1.let {
        // The size is read as dp, so it does not follow the user's font scale.
        it.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            buttonSize.fontSize.toFloat()
        )
    }

    public fun setTextWeight(welriTecFontWeight: WelriTecFontWeight) = binding.text1.let {
        it.setFontWeight(welriTecFontWeight)
    }

    public fun setUnderline(isUnderlined: Boolean) = binding.text1.let {
        it.paint.isUnderlineText = isUnderlined
    }
}
