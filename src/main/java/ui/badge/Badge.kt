/*
 * Builds a badge view from one inflated layout: a title, an optional left icon and an optional
 * right icon inside a container, drawn over a rectangular GradientDrawable. The constructor reads
 * the WelriTecBadge styleable attributes and passes each one through the public setters, so XML
 * and code configure the badge the same way. The type sets both colors first, and explicit color
 * attributes applied afterwards override it. Height, font size and corner radius change only
 * through applySize, which subclasses call. Every color and radius setter changes the one shared
 * background drawable that applyBackground attaches to the root.
 */
package ui.badge

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import app.binding.TextImagesBinding
import androidx.core.content.ContextCompat

import com.pririnor.welritec.core.support.DensityConverter
import com.pririnor.welritec.design.DesignResources.DimenIds
import com.pririnor.welritec.design.DesignResources.StyleableIds
import com.pririnor.welritec.design.WelriTecDimens
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.badge.WelriTecBadgeType
import com.pririnor.welritec.design.R

/**
 * A badge component.
 */
open class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated and attached to this FrameLayout at construction; every setter reaches the child
     * views through it.
     */
    @JvmField
    val binding = TextImagesBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A single drawable instance is kept, so later color and radius changes show on the attached
     * root without attaching it again.
     */
    @JvmField
    val background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
    }

    init {
        // Order matters: setType runs before the explicit color attributes, so a backgroundColor
        // or textColor given in XML replaces the type's color rather than being replaced by it.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WelriTecBadge,
            defStyleAttr,
            defStyleRes
        ).apply {
            // A missing type reads as 0, which maps to NORMAL_BLACK.
            setType(getInt(R.styleable.WelriTecBadge_type, 0))
            
            // A missing text attribute sets empty text rather than leaving the layout's text.
            setBadgeText(getString(R.styleable.WelriTecBadge_text).orEmpty())
            
            // Without this guard the title keeps whatever weight the layout gives it, instead of
            // being forced to MEDIUM.
            if (hasValue(R.styleable.WelriTecBadge_fontWeight)) {
                setBadgeFontWeight(
                    WelriTecFontWeight.fromWeight(
                        getInteger(
                            R.styleable.WelriTecBadge_fontWeight,
                            WelriTecFontWeight.MEDIUM.weight
                        )
                    )
                )
            }
            
            if (hasValue(R.styleable.WelriTecBadge_backgroundColor)) {
                setBadgeBackgroundColorRes(getResourceId(R.styleable.WelriTecBadge_backgroundColor, 0))
            }
            
            if (hasValue(R.styleable.WelriTecBadge_textColor)) {
                setBadgeTextColorRes(getResourceId(R.styleable.WelriTecBadge_textColor, 0))
            }
            
            // A missing icon reads as resource id 0, which makes setLeftIcon return at once; width
            // and height default to WRAP_CONTENT so the drawable sizes itself.
            setLeftIcon(
                getResourceId(R.styleable.WelriTecBadge_leftIcon, 0),
                getDimensionPixelSize(R.styleable.WelriTecBadge_leftIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT),
                getDimensionPixelSize(R.styleable.WelriTecBadge_leftIconHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                getDimensionPixelSize(
                    R.styleable.WelriTecBadge_leftIconEndMargin,
                    resources.getDimensionPixelSize(R.dimen.iconMargin)
                )
            )
            
            setRightIcon(
                getResourceId(R.styleable.WelriTecBadge_rightIcon, 0),
                getDimensionPixelSize(R.styleable.WelriTecBadge_rightIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT),
                getDimensionPixelSize(R.styleable.WelriTecBadge_rightIconHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                getDimensionPixelSize(
                    R.styleable.WelriTecBadge_rightIconStartMargin,
                    resources.getDimensionPixelSize(R.dimen.iconMargin)
                )
            )
            
            setBadgeHorizontalMargin(
                getDimensionPixelSize(R.styleable.WelriTecBadge_horizontalMargin, resources.getDimensionPixelSize(R.dimen.horizontalMargin))
            )
            setBadgeVerticalMargin(
                getDimensionPixelSize(R.styleable.WelriTecBadge_verticalMargin, resources.getDimensionPixelSize(R.dimen.verticalMargin))
            )
            // The typed array must not be read after recycle, so every attribute is read above
            // this call.
            recycle()
            
            applyBackground()
        }
    }

    /**
     * Colors set later still show, because the attached object is the same drawable the setters
     * change.
     */
    fun applyBackground() {
        binding.root.background = background
    }

    // height and radius are given in dp and converted to px here
    fun applySize(size: WelriTecDimens) {
        // Only height changes and width stays as inflated; assigning layoutParams again makes the
        // view request a new layout.
        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = DensityConverter.dpToPx(this@Badge.context, size.height)
            }
        }

        // The SP unit makes the title follow the user's font scale, unlike the dp-based height and
        // radius.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.fontSize)

        background.cornerRadius = DensityConverter.dpToPx(context, size.radius).toFloat()
    }

    /**
     * Inside with, bgColor and textColor are the chosen type's values; for example 2 gives ERROR,
     * and any unlisted value such as 5 falls back to NORMAL_BLACK.
     */
    fun setType(type: Int) = with(
        when (type) {
            0 -> WelriTecBadgeType.NORMAL_BLACK
            1 -> WelriTecBadgeType.ACCENT_COLOR
            2 -> WelriTecBadgeType.ERROR
            else -> WelriTecBadgeType.NORMAL_BLACK
        }
    ) {
        setBadgeBackgroundColorRes(bgColor)
        setBadgeTextColorRes(textColor)
    }

    fun setLeftIcon(
        @DrawableRes leftIconRes: Int,
        width: Int,
        height: Int,
        endMargin: Int
    ) {
        // Id 0 means no icon; because of the early return, passing 0 does not hide an icon that
        // was set earlier.
        if (leftIconRes == 0) return
        binding.icon.apply {
            setImageResource(leftIconRes)
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
                // The end margin is applied only when the params support margins; otherwise it is
                // dropped without an error.
                if (this is ViewGroup.MarginLayoutParams) this.marginEnd = endMargin
            }
            // The icon is made visible only here, once a drawable has been set.
            visibility = View.VISIBLE
        }
    }

    fun setRightIcon(
        @DrawableRes rightIconRes: Int,
        width: Int,
        height: Int,
        startMargin: Int
    ) {
        // As with the left icon, id 0 leaves the arrow untouched, including an arrow that is
        // already showing.
        if (rightIconRes == 0) return
        binding.arrow.apply {
            setImageResource(rightIconRes)
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
                // The start margin separates the arrow from the title; it is dropped when the
                // params lack margin support.
                if (this is ViewGroup.MarginLayoutParams) this.marginStart = startMargin
            }
            visibility = View.VISIBLE
        }
    }

    fun setBadgeFontWeight(fontWeight: WelriTecFontWeight) {
        binding.title.setFontWeight(fontWeight)
    }

    /**
     * Takes a resolved color value, unlike setBadgeBackgroundColorRes, which takes a resource id.
     */
    fun setBadgeBackgroundColor(@ColorInt backgroundColor: Int) {
        background.setColor(backgroundColor)
    }

    fun setBadgeBackgroundColorRes(@ColorRes backgroundColor: Int) {
        // 0 is not a valid resource id, so it is ignored and the current color stays.
        if (backgroundColor == 0) return
        background.setColor(ContextCompat.getColor(context, backgroundColor))
    }

    fun setBadgeTextColor(@ColorInt textColor: Int) {
        binding.title.setTextColor(textColor)
    }

    fun setBadgeTextColorRes(@ColorRes textColor: Int) {
        // As with the background, a 0 id leaves the current text color unchanged.
        if (textColor == 0) return
        binding.title.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun setBadgeHorizontalMargin(horizontalMarginPx: Int) {
        binding.container.apply {
            // container's layout params must be MarginLayoutParams, or this cast throws. Start
            // and end get the same value.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = horizontalMarginPx
                marginEnd = horizontalMarginPx
            }
        }
    }

    /**
     * Top and bottom get the same value, and the same MarginLayoutParams cast requirement applies.
     */
    fun setBadgeVerticalMargin(verticalMarginPx: Int) {
        binding.container.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = verticalMarginPx
                bottomMargin = verticalMarginPx
            }
        }
    }

    fun setBadgeText(text: String) {
        binding.title.text = text
    }
}
